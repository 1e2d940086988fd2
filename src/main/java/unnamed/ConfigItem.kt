/*
 * Passes its arguments to ConfigItemBase; o() always returns true and h() returns the settable
 * hValue.
 */
package unnamed

class ConfigItem(
    data: List<Any>, tag: ConfigItemTag? = null, extra: List<Any> = emptyList()
) : ConfigItemBase(data, tag, extra) {

    val oValue = true

    override fun o(): Boolean = oValue

    var hValue = false

    override fun h(): Boolean = hValue
}
