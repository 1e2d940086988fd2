/*
 * Holds the bytes of one command APDU, built by wrap or case1 and read through asByteBuffer or
 * asBytes. wrap clones its input and asBytes clones its output, so no caller can change the stored
 * bytes after construction.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * An immutable command APDU.
 */
public final class Apdu {

    public enum Ins {
        GET_DATA(0xCA);

        private final int mInt;

        Ins(int value) {
            mInt = value;
        }

        public int getInt() {
            return mInt;
        }
    }

    private final byte[] mBytes;

    private Apdu(byte[] bytes) {
        mBytes = Objects.requireNonNull(bytes);
    }

    public static Apdu wrap(byte[] bytes) {
        // Cloning the input keeps the array private to this instance; a null argument throws
        // NullPointerException at clone.
        return new Apdu(bytes.clone());
    }

    /**
     * A header-only command (ISO 7816-4 case 1).
     */
    public static Apdu case1(int cla, int ins, int p1, int p2) {
        // Each argument is cut to its low byte without a range check, so 0x1CA becomes 0xCA.
        return new Apdu(new byte[]{(byte) cla, (byte) ins, (byte) p1, (byte) p2});
    }

    public ByteBuffer asByteBuffer() {
        // The view is read-only, so a holder of the buffer cannot write into the stored array even
        // though the array is not copied.
        return ByteBuffer.wrap(mBytes).asReadOnlyBuffer();
    }

    public byte[] asBytes() {
        return mBytes.clone();
    }
}
