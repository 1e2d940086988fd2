/*
 * Wraps acquire, get and release of CounterStore in a lock on this instance, so calls from
 * different threads run one at a time.
 */
package ru.ralvitor.shared.utility.store

import unnamed.ValueConsumer
import unnamed.ValueSupplier

class SynchronizedCounterStore<T>(supplier: ValueSupplier<T>, releaseConsumer: ValueConsumer<T>) :
    CounterStore<T>(supplier, releaseConsumer) {

    override fun acquire(): T = synchronized(this) { super.acquire() }

    override fun get(): T = synchronized(this) { super.get() }

    override fun release(): Unit = synchronized(this) { super.release() }
}
