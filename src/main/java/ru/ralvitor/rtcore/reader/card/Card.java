package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.atr.Atr;

/**
 * The card in a reader: its ATR, the handles connected to it, the transmitter they share, the
 * negotiated protocol and the transaction owner. Handle calls the members below while holding
 * this card's monitor.
 */
public class Card {
    public static final int SCARD_PROTOCOL_T0 = 1;
    public static final int SCARD_PROTOCOL_T1 = 2;

    private final AbstractPcscReader<?> mReader;
    private final PhysicalReader mPhysicalReader;
    private final Atr mAtr;
    private final List<Handle> mHandles = new CopyOnWriteArrayList<>();

    private PhysicalReader.Transmitter mTransmitter;
    private int mProtocol;
    private Handle mTransactionOwner;
    private boolean mRemoved;

    public Card(AbstractPcscReader<?> reader, PhysicalReader physicalReader, Atr atr) {
        mReader = Objects.requireNonNull(reader);
        mPhysicalReader = Objects.requireNonNull(physicalReader);
        mAtr = Objects.requireNonNull(atr);
    }

    public String getReaderNamePrefix() {
        return mReader.getReaderNamePrefix();
    }

    public Atr getAtr() {
        return mAtr;
    }

    public AbstractPcscReader<?> getReader() {
        return mReader;
    }

    /**
     * Reader state flags; reads the handle list without locking.
     */
    public int getReaderState() {
        int state = PcscReader.SCARD_STATE_PRESENT;
        for (Handle handle : mHandles) {
            state |= handle.getShareMode() == Handle.ShareMode.EXCLUSIVE
                    ? PcscReader.SCARD_STATE_EXCLUSIVE : PcscReader.SCARD_STATE_INUSE;
        }
        return state;
    }

    public List<Handle> getHandles() {
        return mHandles;
    }

    public boolean isRemoved() {
        return mRemoved;
    }

    public Handle getTransactionOwner() {
        return mTransactionOwner;
    }

    public void setTransactionOwner(Handle owner) {
        mTransactionOwner = owner;
        notifyAll();
    }

    public int getProtocol() {
        return mProtocol;
    }

    /**
     * Keeps the protocol already in use, otherwise lets the transmitter pick one of the preferred
     * protocols that both the reader and the ATR support.
     */
    public int negotiate(int preferredProtocols) throws PcscException {
        if (mProtocol != 0) {
            if ((preferredProtocols & mProtocol) == 0) {
                throw new ProtoMismatchException("Card is in use with protocol " + mProtocol
                        + ", preferred protocols: " + preferredProtocols);
            }
            return mProtocol;
        }
        int available = 0;
        if (mPhysicalReader.hasT0Support()
                && (mAtr.isSupportDeclaredForT0() || !mAtr.getTD(1).isPresent())) {
            available |= SCARD_PROTOCOL_T0;
        }
        if (mPhysicalReader.hasT1Support() && mAtr.isSupportDeclaredForT1()) {
            available |= SCARD_PROTOCOL_T1;
        }
        if ((preferredProtocols & available) == 0) {
            throw new ProtoMismatchException("No common protocol, preferred: " + preferredProtocols
                    + ", available: " + available);
        }
        try {
            mProtocol = transmitter().negotiate(preferredProtocols & available);
        } catch (PcscException e) {
            if (mHandles.isEmpty()) {
                closeTransmitter();
            }
            throw e;
        }
        return mProtocol;
    }

    /**
     * After a reset the transmitter is opened again and the handle's protocol negotiated anew.
     */
    public ByteBuffer transmit(Apdu apdu, int protocol) throws PcscException {
        if (mProtocol == 0) {
            mProtocol = transmitter().negotiate(protocol);
        }
        return transmitter().transmit(apdu);
    }

    /**
     * Powers the card down; the next negotiate or transmit powers it up again.
     */
    public void reset() throws PcscException {
        closeTransmitter();
    }

    public void closeTransmitter() throws PcscException {
        final PhysicalReader.Transmitter transmitter = mTransmitter;
        mTransmitter = null;
        mProtocol = 0;
        if (transmitter != null) {
            transmitter.close();
        }
    }

    public synchronized void remove() throws PcscException {
        mRemoved = true;
        setTransactionOwner(null);
        closeTransmitter();
    }

    private PhysicalReader.Transmitter transmitter() throws PcscException {
        if (mTransmitter == null) {
            mTransmitter = mPhysicalReader.openTransmitter();
        }
        return mTransmitter;
    }
}
