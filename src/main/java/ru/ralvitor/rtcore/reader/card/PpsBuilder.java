package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;

/**
 * PPS request (ISO 7816-3): PPSS 0xFF, PPS0 with the protocol and the PPS1 flag, PPS1 (Fi/Di) and
 * PCK, which makes the XOR of all bytes 0.
 */
public class PpsBuilder {
    private final byte mProtocol;
    private byte mFD = 0x11;

    public PpsBuilder(byte protocol) {
        mProtocol = protocol;
    }

    public PpsBuilder setFD(byte fd) {
        mFD = fd;
        return this;
    }

    public ByteBuffer build() {
        byte ppss = (byte) 0xFF;
        byte pps0 = (byte) (0x10 | (mProtocol & 0x0F));
        return ByteBuffer.wrap(new byte[]{ppss, pps0, mFD, (byte) (ppss ^ pps0 ^ mFD)});
    }
}
