/*
 * Enforces the PC/SC handle rules on top of a Card object that all handles of one card share.
 * Every state change happens while synchronized on that Card, which is also the monitor
 * beginTransaction waits on. The card's handle list and its transaction owner live on the Card,
 * while the share mode, protocol, nesting depth and reset flag live on each handle. getInstance
 * adds a handle to the card's list and close removes it. Closing the last handle closes the card's
 * transmitter. Reader state notifications go out after the lock is released, but resetCard sends
 * its reset notice while the lock is still held.
 */
package ru.ralvitor.rtcore.handle;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.CancelledException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NotTransactedException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.RemovedCardException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.card.Card;

/**
 * One PC/SC card handle (SCARDHANDLE). Rules as in pcsc-lite: an EXCLUSIVE handle shares the
 * card with no other; a transaction is a card-wide lock held by one handle (nested begins count);
 * a RESET or UNPOWER disposition power-cycles the card, and every other handle then answers
 * SCARD_W_RESET_CARD until it reconnects.
 */
public class Handle {
    /**
     * SCardStatus state bits. getStatus ORs PRESENT, POWERED and either SPECIFIC or NEGOTIABLE, so
     * a handle with a negotiated protocol reports 0x4|0x10|0x40 = 0x54.
     */
    private static final int SCARD_ABSENT = 0x2;
    private static final int SCARD_PRESENT = 0x4;
    private static final int SCARD_POWERED = 0x10;
    private static final int SCARD_NEGOTIABLE = 0x20;
    private static final int SCARD_SPECIFIC = 0x40;

    public enum ShareMode {
        EXCLUSIVE(1), SHARED(2), DIRECT(3);

        private final int mValue;

        ShareMode(int value) {
            mValue = value;
        }

        /**
         * Maps a wire value to a mode; any value other than 1, 2 or 3 throws
         * IllegalArgumentException rather than a PC/SC error.
         */
        public static ShareMode fromValue(int value) {
            for (ShareMode mode : values()) {
                if (mode.mValue == value) {
                    return mode;
                }
            }
            throw new IllegalArgumentException("Unknown share mode: " + value);
        }
    }

    public static final class Disposition {
        private Disposition() {}

        public enum Type {
            LEAVE_CARD(0), RESET_CARD(1), UNPOWER_CARD(2), EJECT_CARD(3);

            private final int mValue;

            Type(int value) {
                mValue = value;
            }

            /**
             * Any value other than 0 to 3 throws IllegalArgumentException rather than a PC/SC
             * error.
             */
            public static Type fromValue(int value) {
                for (Type type : values()) {
                    if (type.mValue == value) {
                        return type;
                    }
                }
                throw new IllegalArgumentException("Unknown disposition: " + value);
            }

            /**
             * A reader has no eject mechanism, so EJECT leaves the card as it is.
             */
            boolean resetsCard() {
                return this == RESET_CARD || this == UNPOWER_CARD;
            }
        }
    }

    /**
     * SCARD_IO_REQUEST: a protocol plus protocol control information.
     */
    public static class ScardIoRequest {
        /**
         * transmit requires this to equal the handle's negotiated protocol.
         */
        public final int protocol;
        public final byte[] pciData;

        public ScardIoRequest(int protocol, byte[] pciData) {
            this.protocol = protocol;
            this.pciData = pciData;
        }
    }

    public static class TransmitResult {
        public final byte[] buffer;
        public final ScardIoRequest receivedPci;

        public TransmitResult(byte[] buffer, ScardIoRequest receivedPci) {
            this.buffer = buffer;
            this.receivedPci = receivedPci;
        }
    }

    private final AllPcscReaderManager mAllPcscReaderManager;
    private final Card mCard;
    /**
     * volatile, so getShareMode can read the value reconnect last wrote without taking the card
     * lock.
     */
    private volatile ShareMode mShareMode;
    /**
     * 0 for DIRECT connections, which negotiate no protocol; otherwise the value Card.negotiate
     * returned.
     */
    private int mProtocol;
    /**
     * Counts nested beginTransaction calls on this handle; ownership is released only when the
     * count drops back to 0.
     */
    private int mTransactionDepth;
    /**
     * Set by another handle's resetCard; it makes checkUsable throw until reconnect clears it.
     */
    private boolean mResetPending;
    private boolean mClosed;

    private Handle(AllPcscReaderManager allPcscReaderManager, Card card, ShareMode shareMode) {
        mAllPcscReaderManager = Objects.requireNonNull(allPcscReaderManager);
        mCard = card;
        mShareMode = Objects.requireNonNull(shareMode);
    }

    /**
     * Connects to the card in the reader.
     */
    public static Handle getInstance(AllPcscReaderManager allPcscReaderManager, PcscReader reader,
                                     ShareMode shareMode, int preferredProtocols) throws PcscException {
        // The handle is built before the checks, and it joins the card's list only after they
        // pass, so a failed check leaves nothing to undo.
        final Handle handle = new Handle(allPcscReaderManager, reader.getCard(), shareMode);
        synchronized (handle.mCard) {
            handle.checkCard();
            handle.checkSharing(shareMode);
            // The protocol is negotiated only after the sharing check passes.
            handle.mProtocol = shareMode == ShareMode.DIRECT ? 0 : handle.mCard.negotiate(preferredProtocols);
            handle.mCard.getHandles().add(handle);
        }
        handle.mCard.getReader().notifyStateChanged();
        return handle;
    }

    public void close(Disposition.Type disposition) throws PcscException {
        try {
            synchronized (mCard) {
                // A second close returns at once, but the finally block still notifies the reader.
                if (mClosed) {
                    return;
                }
                mClosed = true;
                mCard.getHandles().remove(this);
                // Closing the owner drops the whole transaction, whatever its nesting depth.
                if (mCard.getTransactionOwner() == this) {
                    mTransactionDepth = 0;
                    mCard.setTransactionOwner(null);
                }
                // With the card gone, neither a transmitter close nor a reset is attempted.
                if (mCard.isRemoved()) {
                    return;
                }
                // The last handle closes the transmitter and ignores the disposition; a resetting
                // disposition on a card that others still use marks them reset-pending.
                if (mCard.getHandles().isEmpty()) {
                    mCard.closeTransmitter();
                } else if (disposition.resetsCard()) {
                    resetCard();
                }
            }
        } finally {
            mCard.getReader().notifyStateChanged();
        }
    }

    public void reconnect(Disposition.Type initialization, ShareMode shareMode, int preferredProtocols)
            throws PcscException {
        synchronized (mCard) {
            // Needs an open handle and a present card but, unlike checkUsable, not a cleared reset
            // flag, since reconnect is what clears it.
            checkOpen();
            checkCard();
            // checkSharing skips this handle, so switching to EXCLUSIVE fails only while other
            // handles exist.
            checkSharing(shareMode);
            // The reset marks only the other handles, and this handle's own flag is cleared just
            // after.
            if (initialization.resetsCard()) {
                resetCard();
            }
            mResetPending = false;
            mShareMode = shareMode;
            mProtocol = shareMode == ShareMode.DIRECT ? 0 : mCard.negotiate(preferredProtocols);
        }
        mCard.getReader().notifyStateChanged();
    }

    /**
     * Waits while another handle holds the transaction.
     */
    public void beginTransaction() throws PcscException {
        synchronized (mCard) {
            checkUsable();
            // Loops because a wakeup does not promise the transaction is free. Re-checking
            // usability after each wait makes the waiter give up if the handle was closed, or the
            // card removed or reset, meanwhile.
            while (mCard.getTransactionOwner() != null && mCard.getTransactionOwner() != this) {
                try {
                    mCard.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // Restores the interrupt flag and reports the interruption as
                    // SCARD_E_CANCELLED.
                    throw new CancelledException("BeginTransaction was interrupted");
                }
                checkUsable();
            }
            mCard.setTransactionOwner(this);
            // Beginning twice on the same handle gives depth 2; the first end leaves depth 1 and
            // keeps ownership.
            ++mTransactionDepth;
        }
    }

    public void endTransaction(Disposition.Type disposition) throws PcscException {
        synchronized (mCard) {
            // Does not check the reset flag, so a handle marked reset can still release its
            // transaction.
            checkOpen();
            checkCard();
            final Handle owner = mCard.getTransactionOwner();
            if (owner == null) {
                throw new NotTransactedException("No transaction on " + this);
            }
            if (owner != this) {
                throw new SharingViolationException("Transaction is held by " + owner);
            }
            if (disposition.resetsCard()) {
                resetCard();
            }
            // Only the end that brings the depth from 1 to 0 clears the owner.
            if (--mTransactionDepth == 0) {
                mCard.setTransactionOwner(null);
            }
        }
    }

    public TransmitResult transmit(Apdu apdu, ScardIoRequest sendPci) throws PcscException {
        final ByteBuffer response;
        synchronized (mCard) {
            checkUsable();
            final Handle owner = mCard.getTransactionOwner();
            // Transmitting is allowed without a transaction as long as no other handle holds one.
            if (owner != null && owner != this) {
                throw new SharingViolationException("Transaction is held by " + owner);
            }
            if (sendPci.protocol != mProtocol) {
                throw new ProtoMismatchException("Send PCI protocol " + sendPci.protocol
                        + ", active protocol " + mProtocol);
            }
            // The exchange runs under the card lock, so transmits from handles of the same card
            // never interleave.
            response = mCard.transmit(apdu, mProtocol);
        }
        // Copies bytes [0, limit) by absolute index, so the response buffer's position is not
        // moved.
        final byte[] buffer = new byte[response.limit()];
        for (int i = 0; i < buffer.length; ++i) {
            buffer[i] = response.get(i);
        }
        // The returned PCI always carries the active protocol and an empty PCI byte array.
        return new TransmitResult(buffer, new ScardIoRequest(mProtocol, new byte[0]));
    }

    public int getProtocol() {
        return mProtocol;
    }

    public ShareMode getShareMode() {
        return mShareMode;
    }

    public String getName() throws PcscException {
        return mAllPcscReaderManager.getReaderName(mCard.getReader());
    }

    /**
     * SCardStatus dwState.
     */
    public int getStatus() {
        // A removed card reports only ABSENT, whatever the protocol.
        if (mCard.isRemoved()) {
            return SCARD_ABSENT;
        }
        // A DIRECT handle, with protocol 0, gives 0x4|0x10|0x20 = 0x34.
        return SCARD_PRESENT | SCARD_POWERED | (mProtocol != 0 ? SCARD_SPECIFIC : SCARD_NEGOTIABLE);
    }

    public Atr getAtr() {
        return mCard.getAtr();
    }

    @NonNull
    @Override
    public String toString() {
        return "Handle{" + mCard.getReaderNamePrefix() + ", " + mShareMode + ", protocol: " + mProtocol + "}";
    }

    /**
     * Callers hold the card lock. Every other handle is marked reset-pending before the card is
     * reset, and then the reader is told which handle caused the reset.
     */
    private void resetCard() throws PcscException {
        for (Handle other : mCard.getHandles()) {
            if (other != this) {
                other.mResetPending = true;
            }
        }
        mCard.reset();
        mCard.getReader().notifyReaderReset(this);
    }

    private void checkSharing(ShareMode shareMode) throws SharingViolationException {
        for (Handle other : mCard.getHandles()) {
            // A conflict exists when the requested mode or any other handle's mode is EXCLUSIVE;
            // otherwise SHARED and DIRECT handles coexist.
            if (other != this && (shareMode == ShareMode.EXCLUSIVE || other.mShareMode == ShareMode.EXCLUSIVE)) {
                throw new SharingViolationException("Card is in use by " + other);
            }
        }
    }

    private void checkOpen() throws InvalidHandleException {
        if (mClosed) {
            throw new InvalidHandleException("Handle is closed: " + this);
        }
    }

    private void checkCard() throws RemovedCardException {
        if (mCard.isRemoved()) {
            throw new RemovedCardException("Card was removed: " + this);
        }
    }

    /**
     * A closed handle is reported before a removed card, and a removed card before a reset.
     */
    private void checkUsable() throws PcscException {
        checkOpen();
        checkCard();
        if (mResetPending) {
            throw new ResetCardException("Card was reset: " + this);
        }
    }
}
