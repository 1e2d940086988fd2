package ru.ralvitor.rtcore.reader;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.card.Card;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;

/**
 * One logical PC/SC reader.
 */
public interface PcscReader {
    int SCARD_STATE_UNAVAILABLE = 0x8;
    int SCARD_STATE_EMPTY = 0x10;
    int SCARD_STATE_PRESENT = 0x20;
    int SCARD_STATE_EXCLUSIVE = 0x80;
    int SCARD_STATE_INUSE = 0x100;

    interface StateListener {
        void onReaderStateChanged(ReaderStateEvent event);

        /**
         * The card was reset or unpowered through sourceHandle.
         */
        void onReaderReset(PcscReader reader, Handle sourceHandle);
    }

    /**
     * @throws PcscException when the reader holds no card.
     */
    Card getCard() throws PcscException;

    /**
     * SCARD_STATE_* flags, without CHANGED, UNKNOWN and IGNORE.
     */
    int getState();

    void closeResources() throws PcscException;

    void addStateListener(StateListener listener);

    void removeStateListener(StateListener listener);
}
