package ru.ralvitor.shared.utility.store

import unnamed.ValueConsumer
import unnamed.ValueSupplier

/**
 * A reference-counted value: the first acquire creates it with the supplier, the last release
 * hands it to the release consumer.
 */
open class CounterStore<T>(
    private val supplier: ValueSupplier<T>,
    private val releaseConsumer: ValueConsumer<T>,
) {
    private var value: T? = null
    private var counter = 0

    protected val isAcquired: Boolean
        get() = counter > 0

    open fun acquire(): T {
        if (counter == 0) {
            value = supplier.get()
        }
        ++counter
        return get()
    }

    @Suppress("UNCHECKED_CAST")
    open fun get(): T {
        check(counter > 0) { "Value is not acquired" }
        return value as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun release() {
        check(counter > 0) { "Value is not acquired" }
        if (--counter == 0) {
            val released = value as T
            value = null
            releaseConsumer.accept(released)
        }
    }
}
