/*
 * Keeps a registry from generated reader names to each reader and the source manager that reported
 * it. The registry is filled and emptied only by the onReaderAdded and onReaderRemoved callbacks,
 * and lookups, opening and status waits are served from it. Each registry change is posted to
 * listeners on the main thread and also sent to a PnP notifier, so a status wait on the PnP
 * pseudo-reader can wake. Most methods synchronize on this; getStatusChange is not synchronized
 * itself and takes the lock only through the synchronized helpers it calls.
 */
package ru.ralvitor.rtcore.reader;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.UnknownReaderException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.state.CancelNotifier;
import ru.ralvitor.rtcore.reader.state.PcscReaderNotifier;
import ru.ralvitor.rtcore.reader.state.PnpNotifier;
import ru.ralvitor.rtcore.reader.state.ReaderState;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;
import ru.ralvitor.rtcore.reader.state.ReaderStateMonitor;
import ru.ralvitor.shared.utility.Logger;
import ru.ralvitor.shared.utility.UtilsKt;

import androidx.collection.ArraySet;

public class AllPcscReaderManagerImpl implements AllPcscReaderManager {
    // PC/SC reader state flags
    private static final int IGNORE = 1;
    private static final int CHANGED = 2;
    private static final int UNKNOWN = 4;
    /**
     * Reader name a caller puts in getStatusChange to wait for readers being added or removed
     * rather than for one reader's state.
     */
    private static final String PCSC_PNP_NOTIFICATION = "\\\\?PnP?\\Notification";

    private final Set<Listener> mListeners = new ArraySet<>();
    /**
     * Keyed by generated name, not by PcscReader, so going from a reader to its entry needs the
     * linear scan in findReaderData.
     */
    private final Map<String, ReaderData> mReaderDatas = new HashMap<>();
    /**
     * Shared by every getStatusChange call; cancel broadcasts an id to the monitors subscribed
     * here, each built with its own cancelId.
     */
    private final CancelNotifier mCancelNotifier = new CancelNotifier();
    private final PnpNotifier mPnpNotifier = new PnpNotifier();

    /**
     * Also true for an empty map; getStatusChange then returns without waiting.
     */
    private static boolean allReadersIgnored(Map<String, Integer> readerStates) {
        for (int state : readerStates.values()) {
            if ((state & IGNORE) == 0) {
                return false;
            }
        }
        return true;
    }

    private synchronized Optional<ReaderData> findReaderData(PcscReader reader) {
        for (ReaderData data : new ArrayList<>(mReaderDatas.values())) {
            if (data.reader.equals(reader)) {
                return Optional.of(data);
            }
        }
        return Optional.empty();
    }

    /**
     * Finds the smallest positive index not in use, with an empty map giving 1. Example: indices
     * {1,2,4} give max 4 and the loop stops at 3. Indices {1,2,3} run to 4, which is max+1, and
     * that bound ends the loop.
     */
    private synchronized int getAvailableIndex() {
        if (mReaderDatas.isEmpty()) {
            return 1;
        }
        final List<Integer> indices = mReaderDatas.values().stream()
                .mapToInt(data -> data.index)
                .boxed()
                .collect(Collectors.toList());
        final int maxIndex = Collections.max(indices);
        int index = 1;
        while (index != maxIndex + 1 && indices.contains(index)) {
            ++index;
        }
        return index;
    }

    private synchronized ReaderData requireReaderData(String readerName) throws UnknownReaderException {
        final ReaderData data = mReaderDatas.get(readerName);
        if (data == null) throw new UnknownReaderException("Unknown reader: " + readerName);
        return data;
    }

    /**
     * A newly added listener gets onReaderAdded replayed for every reader already known, so it
     * sees the current set. A listener already registered gets false and no replay.
     */
    @Override
    public boolean addListener(@NonNull Listener listener) {
        synchronized (this) {
            if (mListeners.add(listener)) {
                mReaderDatas.values().forEach(
                        data -> UtilsKt.postToMainThread(() -> listener.onReaderAdded(data.readerName))
                );
                return true;
            }
        }
        return false;
    }

    public void cancel(long cancelId) {
        mCancelNotifier.notifyObservers(cancelId);
    }

    @Override
    public synchronized PcscReader getReader(String readerName) throws PcscException {
        return requireReaderData(readerName).reader;
    }

    @Override
    public synchronized String getReaderName(PcscReader pcscReader) throws PcscException {
        final Optional<ReaderData> data = findReaderData(pcscReader);
        if (!data.isPresent()) {
            throw new UnknownReaderException("Unknown reader: " + pcscReader.getCard().getReaderNamePrefix() + " "
                    + pcscReader);
        }
        return data.get().readerName;
    }

    @Override
    public synchronized List<String> getReadersNames() {
        return new ArrayList<>(mReaderDatas.keySet());
    }

    /**
     * Builds a fresh state for each requested name. Ignored entries are echoed with only IGNORE,
     * the PnP name gets state 0 plus a PnP subscription, and a real reader reports its ATR and
     * state plus a subscription to its own notifier. Any difference from the caller's state sets
     * CHANGED and the call returns at once. An unknown name throws UnknownReaderException, and the
     * finally still unsubscribes whatever was subscribed.
     */
    @Override
    public void getStatusChange(Map<String, Integer> readerStatesIn, Map<String, ReaderState> readerStatesOut,
                                int timeoutMillis, long cancelId) throws PcscException {
        boolean changed = false;

        final ReaderStateMonitor monitor = new ReaderStateMonitor(this, cancelId);
        try {
            monitor.subscribe(mCancelNotifier);

            for (Map.Entry<String, Integer> entry : readerStatesIn.entrySet()) {
                String readerName = entry.getKey();
                // The caller's UNKNOWN and CHANGED bits are cleared before comparing; for example
                // an input of 6, which is CHANGED|UNKNOWN, compares as 0.
                int rsOld = entry.getValue() & ~(UNKNOWN | CHANGED);
                boolean ignored = (entry.getValue() & IGNORE) != 0;

                if (ignored) {
                    readerStatesOut.put(readerName, new ReaderState(readerName, ByteBuffer.allocate(0), IGNORE));
                    continue;
                }

                ReaderState rsNew;
                if (readerName.equals(PCSC_PNP_NOTIFICATION)) {
                    monitor.subscribe(mPnpNotifier);
                    rsNew = new ReaderState(readerName, ByteBuffer.allocate(0), 0);
                } else {
                    final ReaderData data = requireReaderData(readerName);
                    monitor.subscribe(new PcscReaderNotifier(data.reader));
                    rsNew = new ReaderState(data.readerName, data.reader.getCard().getAtr().getRawAtr(),
                            data.reader.getState());
                }

                changed = changed || (rsOld != rsNew.state);

                // Example: rsOld 0 and a reader state of 16 give an output state of 18, which is
                // 16|CHANGED.
                if (rsOld != rsNew.state) {
                    rsNew.state |= CHANGED;
                }
                readerStatesOut.put(readerName, rsNew);
            }

            // Waits up to timeoutMillis only when nothing differed and at least one entry is not
            // ignored.
            if (!changed && !AllPcscReaderManagerImpl.allReadersIgnored(readerStatesIn)) {
                monitor.waitForEvent(readerStatesOut, timeoutMillis);
            }
        } finally {
            monitor.unsubscribeAll();
        }
    }

    /**
     * Throws an unchecked exception if the same reader is reported twice or its name cannot be
     * built. The entry is stored before listeners and PnP observers are told, so a status wait
     * woken by this event can already resolve the new name.
     */
    @Override
    public synchronized void onReaderAdded(PcscReader reader, PcscReaderManager pcscReaderManager) {
        Logger.d(getClass().getName(), () -> "onReaderAdded: " + reader);

        if (findReaderData(reader).isPresent()) throw new RuntimeException("PcscReader is already present: " + reader);

        ReaderData data;
        try {
            data = new ReaderData(reader, pcscReaderManager, getAvailableIndex());
        } catch (PcscException e) {
            throw new RuntimeException(e);
        }
        mReaderDatas.put(data.readerName, data);

        for (Listener listener : mListeners) UtilsKt.postToMainThread(() -> listener.onReaderAdded(data.readerName));
        // Notify PnP observers about the new reader with its current state
        mPnpNotifier.notifyObservers(new ReaderStateEvent(reader, reader.getState()));
    }

    @Override
    public synchronized void onReaderRemoved(PcscReader reader) {
        Logger.d(getClass().getName(), () -> "onReaderRemoved: " + reader);
        findReaderData(reader).ifPresent(data -> {
            final String readerName = data.readerName;
            try {
                data.close();
            } catch (PcscException e) {
                Logger.i(getClass().getName(), e, () -> "Cannot close ReaderData");
            }
            mReaderDatas.remove(readerName);
            for (Listener listener : mListeners) UtilsKt.postToMainThread(() -> listener.onReaderRemoved(readerName));
            // Notify PnP observers about the removed reader
            mPnpNotifier.notifyObservers(new ReaderStateEvent(reader, reader.getState()));
        });
    }

    @Override
    public synchronized Handle open(String readerName, Handle.ShareMode mode,
                                    int preferredProtocols) throws PcscException {
        final ReaderData data = requireReaderData(readerName);

        Handle handle = data.pcscReaderManager.open(this, data.reader, mode, preferredProtocols);
        Logger.v(this.getClass().getName(), () -> "opened " + handle);
        return handle;
    }

    @Override
    public synchronized void removeListener(@NonNull Listener listener) {
        mListeners.remove(listener);
    }

    /**
     * Ties a reader to its source and its generated name, which is fixed at construction as the
     * card's reader-name prefix, a space and the index. The index is freed for reuse once the
     * entry leaves the map.
     */
    public static class ReaderData implements AutoCloseable {
        final int index;
        final PcscReader reader;
        final PcscReaderManager pcscReaderManager;
        final String readerName;

        public ReaderData(PcscReader reader, PcscReaderManager pcscReaderManager, int index) throws PcscException {
            this.index = index;
            this.reader = Objects.requireNonNull(reader);
            this.pcscReaderManager = Objects.requireNonNull(pcscReaderManager);
            this.readerName = reader.getCard().getReaderNamePrefix() + " " + index;
        }

        @Override
        public void close() throws PcscException {
            reader.closeResources();
        }
    }
}
