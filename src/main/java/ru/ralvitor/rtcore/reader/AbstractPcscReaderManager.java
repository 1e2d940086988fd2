/*
 * Keeps a set of listeners and calls each one when a reader appears or goes away. Subclasses call
 * notifyReaderAdded and notifyReaderRemoved as their readers change, and onReaderAdded also
 * receives this manager along with the reader.
 */
package ru.ralvitor.rtcore.reader;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Announces readers to its listeners. Closing the readers is up to the listeners.
 */
public abstract class AbstractPcscReaderManager implements PcscReaderManager {
    /**
     * A copy-on-write set keeps a listener that is added twice only once. Iteration in the notify
     * methods runs over a snapshot, so a callback may add or remove listeners without a
     * ConcurrentModificationException.
     */
    private final Set<Listener> mListeners = new CopyOnWriteArraySet<>();

    public void addListener(Listener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    protected void notifyReaderAdded(PcscReader reader) {
        for (Listener listener : mListeners) {
            listener.onReaderAdded(reader, this);
        }
    }

    protected void notifyReaderRemoved(PcscReader reader) {
        for (Listener listener : mListeners) {
            listener.onReaderRemoved(reader);
        }
    }
}
