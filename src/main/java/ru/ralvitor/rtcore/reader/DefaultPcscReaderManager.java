/*
 * Abstract reader source that keeps its own reader set and notifies listeners only of real
 * changes. Each operation is split into a helper that changes the set while holding its lock and a
 * wrapper that calls notifyReaderAdded or notifyReaderRemoved after the lock is released.
 */
package ru.ralvitor.rtcore.reader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public abstract class DefaultPcscReaderManager<TReader extends PcscReader> extends AbstractPcscReaderManager {
    private final Set<TReader> mReaders = Collections.synchronizedSet(new HashSet<>());

    public void addReader(TReader reader) {
        if (addReaderHelper(reader)) {
            notifyReaderAdded(reader);
        }
    }

    public final boolean addReaderHelper(TReader reader) {
        boolean readerAdded;
        synchronized (mReaders) {
            // The check and the add happen under one lock, so two threads adding the same reader
            // produce one notification.
            readerAdded = !mReaders.contains(reader);
            if (readerAdded) {
                // A null reader is not contained, so requireNonNull throws here instead of the set
                // storing null.
                mReaders.add(Objects.requireNonNull(reader));
            }
        }
        return readerAdded;
    }

    @SuppressWarnings("unused")
    public void removeReaders(Predicate<TReader> predicate) {
        List<TReader> readersToDelete = removeReadersHelper(predicate);
        readersToDelete.forEach(this::notifyReaderRemoved);
    }

    /**
     * Removes matching readers through the iterator while holding the lock and returns them, so
     * the caller can notify outside the lock.
     */
    public final List<TReader> removeReadersHelper(Predicate<TReader> predicate) {
        List<TReader> readersToDelete = new ArrayList<>();
        synchronized (mReaders) {
            Iterator<TReader> iterator = mReaders.iterator();
            while (iterator.hasNext()) {
                TReader reader = iterator.next();
                if (predicate.test(reader)) {
                    iterator.remove();
                    readersToDelete.add(reader);
                }
            }
        }
        return readersToDelete;
    }
}
