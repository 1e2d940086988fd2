package ru.ralvitor.rtcore.reader;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import ru.ralvitor.rtcore.exception.pcsc.NoSmartcardException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Card;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;

/**
 * Owns the physical reader, the inserted card and the state listeners. A subclass constructor
 * calls injectPhysicalReader and then insertCard.
 */
public abstract class AbstractPcscReader<P extends PhysicalReader> implements PcscReader {
    protected P mPhysicalReader;

    private final Set<StateListener> mStateListeners = new CopyOnWriteArraySet<>();
    private volatile Card mCard;
    private volatile boolean mClosed;

    protected void injectPhysicalReader(P physicalReader) {
        mPhysicalReader = Objects.requireNonNull(physicalReader);
    }

    /**
     * ATR source, read when a card is inserted. The default is the ATR PC/SC part 3 gives a
     * contactless card without historical bytes; a transport that reads the card's own ATR (a
     * CCID power-on, the IsoDep historical bytes) overrides it.
     */
    protected Atr readAtr() throws PcscException {
        return Atr.fromHistoricalBytes(new byte[0]);
    }

    protected void insertCard() throws PcscException {
        final Card card = new Card(this, mPhysicalReader, readAtr());
        final Card previous = mCard;
        mCard = card;
        if (previous != null) {
            previous.remove();
        }
        notifyStateChanged();
    }

    /**
     * Handles of the removed card fail with SCARD_W_REMOVED_CARD from then on.
     */
    protected void removeCard() throws PcscException {
        final Card card = mCard;
        mCard = null;
        if (card != null) {
            try {
                card.remove();
            } finally {
                notifyStateChanged();
            }
        }
    }

    public boolean hasCard() {
        return mCard != null;
    }

    @Override
    public Card getCard() throws PcscException {
        final Card card = mCard;
        if (card == null) {
            throw new NoSmartcardException("No card in " + this);
        }
        return card;
    }

    @Override
    public int getState() {
        final Card card = mCard;
        if (mClosed) {
            return SCARD_STATE_UNAVAILABLE;
        }
        return card == null ? SCARD_STATE_EMPTY : card.getReaderState();
    }

    @Override
    public void closeResources() throws PcscException {
        mClosed = true;
        removeCard();
    }

    public abstract String getReaderNamePrefix();

    @Override
    public void addStateListener(StateListener listener) {
        mStateListeners.add(Objects.requireNonNull(listener));
    }

    @Override
    public void removeStateListener(StateListener listener) {
        mStateListeners.remove(listener);
    }

    /**
     * Called without holding the card's monitor.
     */
    public void notifyStateChanged() {
        final ReaderStateEvent event = new ReaderStateEvent(this, getState());
        for (StateListener listener : mStateListeners) {
            listener.onReaderStateChanged(event);
        }
    }

    public void notifyReaderReset(Handle sourceHandle) {
        for (StateListener listener : mStateListeners) {
            listener.onReaderReset(this, sourceHandle);
        }
    }
}
