/*
 * A mutable result slot: GetStatusChange updates atr and state in place, while name stays fixed
 * and identifies the entry.
 */
package ru.ralvitor.rtcore.reader.state;

import java.nio.ByteBuffer;

/**
 * One SCARD_READERSTATE out-entry of GetStatusChange.
 */
public class ReaderState {
    public final String name;
    public ByteBuffer atr;
    public int state;

    public ReaderState(String name, ByteBuffer atr, int state) {
        this.name = name;
        this.atr = atr;
        this.state = state;
    }
}
