/*
 * Blocks a GetStatusChange call until a watched reader's state differs from the one the caller
 * passed, a PnP notification arrives, this context is cancelled or the timeout runs out.
 * Observables registered with subscribe call update, which only enqueues an {observable, arg}
 * pair. waitForEvent takes pairs off the queue on the caller's thread, and apply decides whether
 * each pair ends the wait; pairs that don't match are dropped. The queue outlives a single call,
 * so events queued after one wait returns are seen by the next wait.
 */
package ru.ralvitor.rtcore.reader.state;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ru.ralvitor.rtcore.exception.pcsc.CancelledException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.TimeoutException;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;

/**
 * Waits in GetStatusChange for a reader state change, a PnP event or a Cancel of its context.
 * Notifications are only queued by update(), so notifiers never wait on this monitor's work.
 */
public class ReaderStateMonitor implements Observer {
    /**
     * Caller's flag: an entry with this bit set is not watched.
     */
    private static final int IGNORE = 1;
    /**
     * Set by apply in an entry it updates, so the caller can tell which entry changed.
     */
    private static final int CHANGED = 2;
    /**
     * 0xFFFFFFFF: wait without a time limit.
     */
    private static final int INFINITE = -1;

    private final AllPcscReaderManager mManager;
    /**
     * The Long argument that a Cancel for this context carries; Long arguments with any other
     * value are skipped.
     */
    private final long mCancelId;
    private final List<Observable> mSubscriptions = new ArrayList<>();
    /**
     * The queue is unbounded, so update never blocks the notifying thread.
     */
    private final BlockingQueue<Object[]> mEvents = new LinkedBlockingQueue<>();

    public ReaderStateMonitor(AllPcscReaderManager manager, long cancelId) {
        mManager = manager;
        mCancelId = cancelId;
    }

    /**
     * The observable is recorded so that unsubscribeAll can later detach this observer from it.
     */
    public void subscribe(Observable observable) {
        mSubscriptions.add(observable);
        observable.addObserver(this);
    }

    public void unsubscribeAll() {
        for (Observable observable : mSubscriptions) {
            observable.deleteObserver(this);
        }
        mSubscriptions.clear();
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Runs on the notifier's thread and only enqueues; all decisions happen in waitForEvent.
        mEvents.add(new Object[]{observable, arg});
    }

    /**
     * Returns after updating the entry that changed (its state gets CHANGED).
     *
     * @throws CancelledException on a Cancel of this context, TimeoutException when the time is up.
     */
    public void waitForEvent(Map<String, ReaderState> readerStates, int timeoutMillis)
            throws PcscException {
        // The reader-to-entry map is built once per call. Entries with IGNORE are left out, and so
        // is the PnP pseudo-reader, which apply matches by observable type instead.
        final Map<PcscReader, ReaderState> watched = new HashMap<>();
        for (ReaderState readerState : readerStates.values()) {
            if ((readerState.state & IGNORE) == 0 && !PnpNotifier.READER_NAME.equals(readerState.name)) {
                watched.put(mManager.getReader(readerState.name), readerState);
            }
        }

        // For a finite timeout, each poll waits only for the remaining time, so dropped events
        // don't extend the total wait. For example, with 1000 ms and an unrelated event at 400 ms,
        // the next poll waits about 600 ms.
        final long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        while (true) {
            final Object[] event;
            try {
                // INFINITE (-1, that is 0xFFFFFFFF) waits without limit. With 0 or a deadline
                // already passed, poll returns only events that are already queued and returns
                // null once the queue is empty.
                event = timeoutMillis == INFINITE
                        ? mEvents.take()
                        : mEvents.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the thread still sees it, and reports the
                // interruption as a PC/SC cancel.
                Thread.currentThread().interrupt();
                throw new CancelledException("Waiting for reader state change was interrupted");
            }
            if (event == null) {
                // Reached only when poll ran out of time with the queue empty.
                throw new TimeoutException("No reader state change in " + timeoutMillis + " ms");
            }
            // A false result means the event concerned no watched entry, so the loop waits for the
            // next event.
            if (apply(event[0], event[1], readerStates, watched)) {
                return;
            }
        }
    }

    private boolean apply(Object observable, Object arg, Map<String, ReaderState> readerStates,
                          Map<PcscReader, ReaderState> watched) throws PcscException {
        // Long arguments are cancel requests. They are checked first, so a cancel for this context
        // ends the wait whichever observable sent it.
        if (arg instanceof Long) {
            if ((Long) arg == mCancelId) {
                throw new CancelledException("Cancelled, context: " + mCancelId);
            }
            return false;
        }
        // Any PnpNotifier notification counts as a PnP event. It ends the wait only if the caller
        // listed the PnP pseudo-reader; otherwise it is dropped.
        if (observable instanceof PnpNotifier) {
            final ReaderState pnp = readerStates.get(PnpNotifier.READER_NAME);
            if (pnp != null) {
                pnp.state |= CHANGED;
                return true;
            }
            return false;
        }
        if (arg instanceof ReaderStateEvent) {
            final ReaderStateEvent event = (ReaderStateEvent) arg;
            final ReaderState readerState = watched.get(event.getReader());
            // An event equal to the state the caller already knows is skipped. If the caller
            // passes EMPTY (0x10), an event with 0x10 is ignored, while one with PRESENT (0x20)
            // sets the state to 0x22.
            if (readerState != null && readerState.state != event.getState()) {
                readerState.state = event.getState() | CHANGED;
                // The ATR is read from the reader at this point, not carried by the event, so it
                // reflects the card present now.
                readerState.atr = atrOf(event.getReader());
                return true;
            }
        }
        return false;
    }

    private static ByteBuffer atrOf(PcscReader reader) {
        try {
            return reader.getCard().getAtr().getRawAtr();
        } catch (PcscException e) {
            // A reader without a card reports an empty ATR instead of failing the wait.
            return ByteBuffer.allocate(0);
        }
    }
}
