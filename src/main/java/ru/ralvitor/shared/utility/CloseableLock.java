/*
 * Wraps a lock so that creating the wrapper locks it and closing it unlocks it.
 */
package ru.ralvitor.shared.utility;

import java.io.Closeable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Holds a lock from creation until close, for try-with-resources and Kotlin use {}.
 */
public final class CloseableLock implements Closeable {
    private final Lock mLock;

    /**
     * The lock is taken in the constructor, so lock, readLock and writeLock block until it is
     * held.
     */
    private CloseableLock(Lock lock) {
        mLock = lock;
        mLock.lock();
    }

    public static CloseableLock lock(Lock lock) {
        return new CloseableLock(lock);
    }

    public static CloseableLock readLock(ReadWriteLock lock) {
        return new CloseableLock(lock.readLock());
    }

    public static CloseableLock writeLock(ReadWriteLock lock) {
        return new CloseableLock(lock.writeLock());
    }

    @Override
    public void close() {
        mLock.unlock();
    }
}
