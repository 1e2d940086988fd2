package ru.ralvitor.shared.utility;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte helpers of the T=1 block layer. Bit numbers are 1-based, as in ISO 7816-3.
 */
public final class Utils {
    private Utils() {}

    /**
     * XOR of the bytes from 0 to the limit; the position does not move.
     */
    public static byte calcLrc(ByteBuffer buffer) {
        byte lrc = 0;
        for (int i = 0; i < buffer.limit(); ++i) {
            lrc ^= buffer.get(i);
        }
        return lrc;
    }

    public static boolean hasFlag(byte value, byte flag) {
        return (value & flag) != 0;
    }

    public static int setBit(int bit) {
        return 1 << (bit - 1);
    }

    public static int setBit(int bit, boolean on) {
        return on ? setBit(bit) : 0;
    }

    /**
     * Consecutive parts of at most maxPart bytes; empty data gives one empty part.
     */
    public static List<byte[]> splitByteArray(byte[] data, int maxPart) {
        final List<byte[]> parts = new ArrayList<>();
        int offset = 0;
        do {
            final int end = Math.min(data.length, offset + maxPart);
            parts.add(Arrays.copyOfRange(data, offset, end));
            offset = end;
        } while (offset < data.length);
        return parts;
    }
}
