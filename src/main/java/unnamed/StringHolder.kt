/*
 * Wraps one read-only String; asSelf returns this same instance, not a copy.
 */
package unnamed

class StringHolder(val value: String) {
    fun asSelf(): StringHolder {
        return this
    }
}
