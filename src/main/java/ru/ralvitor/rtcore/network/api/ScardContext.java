/*
 * Owns the card handles opened by one PcscApi, keyed by the integer id returned to the client, and
 * gives each context a process-wide unique id. Handles are added by putScardHandle after a connect
 * and looked up by id for later calls. They are removed from the map before being closed, so each
 * id can be closed once.
 */
package ru.ralvitor.rtcore.network.api;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;

public class ScardContext implements Closeable {

    /**
     * Shared by all contexts; the first context created gets id 1.
     */
    private static final AtomicLong gNextId = new AtomicLong();
    private final long mId;

    /**
     * A concurrent map, because handlers for different cards run on different executors.
     */
    private final Map<Integer, ScardHandle> mScardHandles;

    public ScardContext() {
        mScardHandles = new ConcurrentHashMap<>();
        mId = gNextId.incrementAndGet();
    }

    /**
     * Same as closeScardHandle, but prints the failure instead of throwing, for cleanup paths.
     */
    public void tryCloseScardHandle(int id, Handle.Disposition.Type disposition) {
        try {
            closeScardHandle(id, disposition);
        } catch (PcscException e) {
            e.printStackTrace();
        }
    }

    public void closeScardHandle(int id, Handle.Disposition.Type disposition) throws PcscException {
        // Because the handle is removed before it is closed, a second close of the same id throws
        // InvalidHandleException even if the first close failed.
        ScardHandle scardHandle = mScardHandles.remove(id);
        if(scardHandle == null)
            throw new InvalidHandleException("ScardHandle not found, id: " + id);
        scardHandle.getHandle().close(disposition);
    }

    @Override
    public void close() {
        // Iterate over a copy, as closing removes handles from the map
        for (ScardHandle smartcardHandle : new ArrayList<>(mScardHandles.values())) {
            // Handles still open when the context closes are left in the card, not reset or
            // ejected.
            tryCloseScardHandle(smartcardHandle.getId(), Handle.Disposition.Type.LEAVE_CARD);
        }
    }

    public Handle getScardHandle(int id) throws InvalidHandleException {
        ScardHandle scardHandle = mScardHandles.get(id);
        if(scardHandle == null)
            throw new InvalidHandleException("ScardHandle not found, id: " + id);
        return scardHandle.getHandle();
    }

    public void putScardHandle(int id, Handle handle) {
        this.mScardHandles.put(id, new ScardHandle(id, handle));
    }

    public long getId() {
        return mId;
    }
}
