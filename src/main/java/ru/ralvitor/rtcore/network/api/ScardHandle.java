package ru.ralvitor.rtcore.network.api;

import java.util.concurrent.atomic.AtomicInteger;

import ru.ralvitor.rtcore.handle.Handle;

/**
 * A card handle id of the protocol and its Handle.
 */
public class ScardHandle {
    /**
     * Process-wide, so ids are unique across clients; 0 is never handed out.
     */
    private static final AtomicInteger gNextId = new AtomicInteger();

    private final int mId;
    private final Handle mHandle;

    public ScardHandle(int id, Handle handle) {
        mId = id;
        mHandle = handle;
    }

    public static int getNextId() {
        int id;
        do {
            id = gNextId.incrementAndGet();
        } while (id == 0);
        return id;
    }

    public int getId() {
        return mId;
    }

    public Handle getHandle() {
        return mHandle;
    }
}
