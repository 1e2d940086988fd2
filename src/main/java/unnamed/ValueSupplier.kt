/*
 * A functional interface whose get produces a value of type T on demand.
 */
package unnamed

fun interface ValueSupplier<T> {
    fun get(): T
}
