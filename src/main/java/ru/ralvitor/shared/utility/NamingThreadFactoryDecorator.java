/*
 * Lets a wrapped thread factory create each thread, then renames it with a shared prefix and a
 * running number.
 */
package ru.ralvitor.shared.utility;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of the decorated factory "prefix-N".
 */
public class NamingThreadFactoryDecorator implements ThreadFactory {
    private final ThreadFactory mThreadFactory;
    private final String mNamePrefix;
    /**
     * incrementAndGet numbers the first thread 1. With prefix "usb", threads are named usb-1,
     * usb-2 and so on, and stay distinct even under concurrent calls.
     */
    private final AtomicInteger mThreadNumber = new AtomicInteger();

    public NamingThreadFactoryDecorator(ThreadFactory threadFactory, String namePrefix) {
        mThreadFactory = Objects.requireNonNull(threadFactory);
        mNamePrefix = Objects.requireNonNull(namePrefix);
    }

    public static ThreadFactory defaultThreadFactory(String namePrefix) {
        return new NamingThreadFactoryDecorator(Executors.defaultThreadFactory(), namePrefix);
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        final Thread thread = mThreadFactory.newThread(runnable);
        // The new name replaces the one the wrapped factory gave.
        thread.setName(mNamePrefix + "-" + mThreadNumber.incrementAndGet());
        return thread;
    }
}
