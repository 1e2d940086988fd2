package ru.ralvitor.shared.utility.store;

import unnamed.ValueConsumer;
import unnamed.ValueSupplier;

/**
 * A value with one owner: a repeated acquire returns the value it holds, and one release lets it go.
 */
public class SingleStore<T> extends CounterStore<T> {

    public SingleStore(ValueSupplier<T> supplier, ValueConsumer<T> releaseConsumer) {
        super(supplier, releaseConsumer);
    }

    @Override
    public T acquire() {
        return isAcquired() ? get() : super.acquire();
    }
}
