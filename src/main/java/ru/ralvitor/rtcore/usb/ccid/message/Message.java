package ru.ralvitor.rtcore.usb.ccid.message;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A CCID bulk message: a 10-byte header (type, little-endian data length, slot, sequence, three
 * message-specific bytes) and the data. The header fields are read at absolute offsets.
 */
public abstract class Message {
    protected static final int HEADER_SIZE = 10;

    protected ByteBuffer mBuffer;

    public ByteBuffer getBuffer() {
        return mBuffer;
    }

    public int getDataLength() {
        return mBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN).getInt(1);
    }

    public byte getSlot() {
        return mBuffer.get(5);
    }

    public byte getSequence() {
        return mBuffer.get(6);
    }

    public byte getStatus() {
        return mBuffer.get(7);
    }

    public byte getError() {
        return mBuffer.get(8);
    }

    /**
     * The data as a slice, so its indexes start at 0.
     */
    public ByteBuffer getData() {
        ByteBuffer data = mBuffer.duplicate();
        ((Buffer) data).limit(Math.min(HEADER_SIZE + getDataLength(), data.capacity())).position(HEADER_SIZE);
        return data.slice();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getClass().getSimpleName()).append('(');
        for (int i = 0; i < mBuffer.limit(); ++i) {
            builder.append(String.format("%02X", mBuffer.get(i)));
        }
        return builder.append(')').toString();
    }
}
