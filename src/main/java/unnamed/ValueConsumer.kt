/*
 * A functional interface taking one value of type T and returning nothing.
 */
package unnamed

fun interface ValueConsumer<T> {
    fun accept(value: T)
}
