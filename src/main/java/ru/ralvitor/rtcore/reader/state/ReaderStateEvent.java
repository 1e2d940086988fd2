/*
 * An immutable snapshot of one reader and its SCARD_STATE_* flags at the time of a change, which
 * listeners receive through onReaderStateChanged.
 */
package ru.ralvitor.rtcore.reader.state;

import androidx.annotation.NonNull;

import ru.ralvitor.rtcore.reader.PcscReader;

public class ReaderStateEvent {
    private final PcscReader mReader;
    private final int mState;

    public ReaderStateEvent(PcscReader reader, int state) {
        mReader = reader;
        mState = state;
    }

    public PcscReader getReader() {
        return mReader;
    }

    public int getState() {
        return mState;
    }

    @NonNull
    @Override
    public String toString() {
        // %x prints the flags in lowercase hex without a prefix, so PRESENT | EXCLUSIVE (0x20 |
        // 0x80) appears as "state: a0".
        return "ReaderStateEvent{" + mReader + String.format(", state: %x}", mState);
    }
}
