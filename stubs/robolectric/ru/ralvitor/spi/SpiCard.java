/*
 * Stand-in for a token on the vendor's SPI bus (ru.ralvitor.spi.SpiDevice): a GlobalPlatform T=1'
 * card. A written frame (NAD, PCB, 2-byte LEN, INF, CRC-16/X.25 big-endian) is checked and
 * answered; the answer is clocked out by transfer/read, zeros while none is pending. It answers
 * S(RESYNCH), S(IFS) and S(CIP) requests, acknowledges chained I-blocks with R(ACK), answers the
 * assembled APDU with an I-block (N(S) alternating from 0 after RESYNCH) carrying the command data,
 * or Le counting bytes when there is none, and 90 00, and repeats its last answer when asked by an
 * R-block.
 */
package ru.ralvitor.spi;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpiCard implements SpiDevice {
    private static final byte NAD = 0x12;

    private final int ifsc;
    private final List<byte[]> received = new ArrayList<>();
    private final ByteArrayOutputStream command = new ByteArrayOutputStream();
    private byte[] lastAnswer;
    private byte[] pending = new byte[0];
    private int pendingPos;
    private boolean cardSequence;
    private boolean hostSequence;
    private boolean breakNextCrc;
    private volatile boolean cipSent;

    public SpiCard(int ifsc) {
        this.ifsc = ifsc;
    }

    /**
     * The next answer goes out with a corrupted CRC (once).
     */
    public synchronized void breakNextCrc() {
        breakNextCrc = true;
    }

    /**
     * The frames the card was sent, in order.
     */
    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    public boolean cipSent() {
        return cipSent;
    }

    @Override
    public void setBitJustification(int justification) {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setBitsPerWord(int bitsPerWord) {
    }

    @Override
    public void setDelay(int delayMicros) {
    }

    @Override
    public void setFrequency(int frequencyHz) {
    }

    @Override
    public synchronized void transfer(byte[] tx, byte[] rx, int length) {
        read(rx, length);
    }

    @Override
    public synchronized void write(byte[] buffer, int length) {
        byte[] frame = Arrays.copyOf(buffer, length);
        received.add(frame);
        byte[] answer = answer(frame);
        lastAnswer = answer;
        pending = answer.clone();
        pendingPos = 0;
        if (breakNextCrc) {
            breakNextCrc = false;
            pending[pending.length - 1] ^= 0x5A;
        }
    }

    @Override
    public synchronized void read(byte[] buffer, int length) {
        for (int i = 0; i < length; i++) {
            buffer[i] = pendingPos < pending.length ? pending[pendingPos++] : 0;
        }
    }

    @Override
    public synchronized void close() {
        pending = new byte[0];
        command.reset();
    }

    private byte[] answer(byte[] frame) {
        int length = frame.length < 6 ? -1 : ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        if (length + 6 != frame.length || crc(frame, frame.length - 2) != ((frame[length + 4] & 0xFF) << 8
                | (frame[length + 5] & 0xFF))) {
            return rBlock(2);
        }
        byte[] info = Arrays.copyOfRange(frame, 4, 4 + length);
        int pcb = frame[1] & 0xFF;
        if ((pcb & 0xC0) == 0xC0) {
            int type = pcb & 0x1F;
            if (type == 0) {
                cardSequence = false;
                hostSequence = false;
                command.reset();
            } else if (type == 4) {
                cipSent = true;
                return frame(0xE4, cip());
            }
            return frame(pcb | 0x20, info);
        }
        if ((pcb & 0xC0) == 0x80) {
            return lastAnswer != null ? lastAnswer : rBlock(2);
        }
        command.write(info, 0, info.length);
        hostSequence = (pcb & 0x40) == 0;
        if ((pcb & 0x20) != 0) {
            return rBlock(0);
        }
        byte[] apdu = command.toByteArray();
        command.reset();
        byte[] response = respond(apdu);
        byte[] answer = frame(cardSequence ? 0x40 : 0x00, response);
        cardSequence = !cardSequence;
        return answer;
    }

    private static byte[] respond(byte[] apdu) {
        byte[] data;
        if (apdu.length > 5) {
            data = Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF)));
        } else {
            int le = apdu.length == 5 ? ((apdu[4] & 0xFF) == 0 ? 256 : apdu[4] & 0xFF) : 0;
            data = new byte[le];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) i;
            }
        }
        byte[] response = Arrays.copyOf(data, data.length + 2);
        response[data.length] = (byte) 0x90;
        return response;
    }

    /**
     * Version 1, issuer ID of 3 bytes, SPI physical layer: MCF 1000 kHz, MPOT 10, SEGT 200 us; data
     * link layer: BWT 300 ms, this card's IFSC; no historical bytes.
     */
    private byte[] cip() {
        return new byte[]{1, 3, 0x00, 0x00, 0x01, 1,
                12, 0, 0, 0x03, (byte) 0xE8, 0, 10, 0, (byte) 200, 0, 0, 0, 0,
                4, 0x01, 0x2C, (byte) (ifsc >> 8), (byte) ifsc,
                0};
    }

    /**
     * R-block of the given type whose N(R) is the host's next expected N(S).
     */
    private byte[] rBlock(int type) {
        return frame(0x80 | (hostSequence ? 0x10 : 0) | type, new byte[0]);
    }

    private static byte[] frame(int pcb, byte[] info) {
        byte[] frame = new byte[info.length + 6];
        frame[0] = NAD;
        frame[1] = (byte) pcb;
        frame[2] = (byte) (info.length >> 8);
        frame[3] = (byte) info.length;
        System.arraycopy(info, 0, frame, 4, info.length);
        int crc = crc(frame, frame.length - 2);
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        return frame;
    }

    /**
     * CRC-16/X.25 (ISO 13239): reflected polynomial 0x8408, initial 0xFFFF, final complement.
     */
    private static int crc(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
            }
        }
        return ~crc & 0xFFFF;
    }
}
