/*
 * Builds outgoing T=1 blocks and parses incoming ones, keeping each block as a read-only buffer
 * laid out as NAD, PCB, LEN, information, LRC, next to the information array. The static builders
 * write prologue and information, append an LRC computed from what was written, and hand the
 * buffer to the private constructor; parse checks LRC and framing of received bytes before doing
 * the same. The constructor is the common gate: it rewinds the view and rejects oversized
 * information, R-blocks carrying information and S-blocks whose information does not fit their
 * type. Accessors read NAD, PCB and LRC straight from the buffer, and the inherited defaults
 * decode the PCB.
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.ralvitor.shared.utility.Utils;

import unnamed.FormatErrors;
import unnamed.IntValueErrors;
import unnamed.ReservedValueErrors;
import unnamed.UnexpectedValueErrors;
import unnamed.UnknownValueErrors;
import unnamed.ValueErrors;

class TpduT1Impl implements TpduT1 {

    private static final int PROLOGUE_LENGTH = 3;
    private final byte[] mInfo;
    private final ByteBuffer mRawTpdu;

    /**
     * Splits information into I-blocks that fit into the card's information field size
     *
     * @param info   Information to be sent
     * @param params T1 protocol parameters
     */
    public static List<TpduT1> buildIBlocks(byte[] info, ParametersT1 params) {
        List<TpduT1> tpdus = new ArrayList<>();
        // Information is cut into parts of at most params.ifsc bytes, the size the card accepts
        // per block.
        List<byte[]> infoParts = ITpduT1.splitInfo(info, params.ifsc);
        for (int i = 0; i < infoParts.size(); ++i) {
            byte[] blockInfo = infoParts.get(i);
            // One value is taken from the shared supplier per block, in order, so building the
            // list advances the sequence even if the blocks are never sent.
            boolean sequenceNumber = params.sequenceSupplier.getNextT1SequenceNumber();
            // Every part but the last sets the more-data bit, so three parts get true, true, false
            // and the receiver sees where the chain ends.
            boolean hasMoreData = (i != infoParts.size() - 1);
            tpdus.add(iBlock(blockInfo, sequenceNumber, hasMoreData));
        }
        return tpdus;
    }

    /**
     * Constructs R-block
     *
     * @param sequenceNumber Sequence number bit
     * @param errorCode      R-block type
     */
    public static TpduT1 buildRBlock(boolean sequenceNumber, ITpduT1.RBlockType errorCode) {
        ByteBuffer rawMessage = ByteBuffer.allocate(PROLOGUE_LENGTH + ITpduT1.LRC_LENGTH);
        // LEN is written as 0 because an R-block carries no information, which the constructor
        // also enforces.
        rawMessage.put(nad()).put(ITpduT1.pcbRBlock(sequenceNumber, errorCode)).put((byte) 0);
        rawMessage.put(Utils.calcLrc(rawMessage));
        return new TpduT1Impl(new byte[0], rawMessage);
    }

    /**
     * Constructs S-block
     *
     * @param info       Information field of the block
     * @param isResponse Response bit
     * @param sBlockType S-block type
     */
    public static TpduT1 buildSBlock(byte[] info, boolean isResponse, ITpduT1.SBlockType sBlockType) {
        // Validation runs first and limits info to 0 or 1 byte, so the byte cast of its length
        // below is exact.
        checkSBlockInformationLength(info, sBlockType);

        int rawTPDULength = PROLOGUE_LENGTH + ITpduT1.LRC_LENGTH + info.length;
        ByteBuffer rawMessage = ByteBuffer.allocate(rawTPDULength);
        // | NAD | PCB | LEN | [INF] | LRC |
        rawMessage.put(nad()).put(ITpduT1.pcbSBlock(isResponse, sBlockType)).put((byte) info.length).put(info);
        rawMessage.put(Utils.calcLrc(rawMessage));
        return new TpduT1Impl(info, rawMessage);
    }

    private TpduT1Impl(byte[] info, ByteBuffer rawTPDU) {
        mInfo = Objects.requireNonNull(info);
        // The view shares content with the given buffer; rewinding is needed because builders and
        // parse hand over buffers positioned at the block's end, and getRawTpdu duplicates this
        // view with its position.
        mRawTpdu = rawTPDU.asReadOnlyBuffer();
        mRawTpdu.position(0);
        checkInformationLength(mInfo);

        if (ITpduT1.Type.R_BLOCK == getType() && info.length != 0) {
            FormatErrors.raise("R-block cannot contain information field");
        }

        if (ITpduT1.Type.S_BLOCK == getType()) {
            // For a parsed S-block this repeats the builder's checks against the value in the PCB,
            // so a received IFS with no information or an ABORT with information is rejected.
            checkSBlockInformationLength(info, getSBlockType());
        }
    }

    private static void checkSBlockInformationLength(byte[] info, ITpduT1.SBlockType sBlockType) {
        switch (sBlockType) {
            case IFS:
            case WTX:
                // A wrong length throws IllegalArgumentException directly instead of going through
                // the error helpers.
                if ((info.length != 1)) {
                    throw new IllegalArgumentException("Info in S-block of type " + sBlockType + " shall be 1 byte long, but is: " + info.length);
                }
                // The value byte may be neither 0x00 nor 0xFF, -1 being 0xFF as a signed byte.
                if (((info[0] == 0) || ((info[0]) == -1))) {
                    IntValueErrors.raise("Reserved for future use value in info: ", info[0]);
                }
                break;
            case RESYNCH:
            case ABORT:
                if (info.length != 0) {
                    throw new IllegalArgumentException("Info in S-block of type " + sBlockType + " shall be 0 byte long, but is: " + info.length);
                }
                break;
            default:
                UnexpectedValueErrors.raise("Unexpected S-block type: ", sBlockType);
        }
    }

    private static void checkInformationLength(byte[] info) {
        // 254 is the largest size allowed, since parse refuses the LEN value 255.
        if (info.length > 254) {
            IntValueErrors.raise("Data cannot fit into T1 block, data size: ", info.length);
        }
    }

    private static byte nad() {
        return 0x00;
    }

    private static TpduT1 iBlock(byte[] info, boolean sequenceNumber, boolean hasMoreData) {
        checkInformationLength(info);

        int rawTPDULength = PROLOGUE_LENGTH + ITpduT1.LRC_LENGTH + info.length;
        ByteBuffer rawMessage = ByteBuffer.allocate(rawTPDULength);
        // | NAD | PCB | LEN | [INF] | LRC |
        rawMessage.put(nad()).put(ITpduT1.pcbIBlock(sequenceNumber, hasMoreData)).put((byte) info.length).put(info);
        rawMessage.put(Utils.calcLrc(rawMessage));
        return new TpduT1Impl(info, rawMessage);
    }

    /**
     * Parse prologue, get INF field and construct a T1 block from its raw message.
     *
     * @param rawTpdu Raw message of the block
     * @return Parsed block
     */
    public static TpduT1 parse(ByteBuffer rawTpdu) {
        // Working on a duplicate leaves the caller's position and limit untouched.
        ByteBuffer rawMessage = rawTpdu.duplicate();
        if (rawMessage.remaining() < PROLOGUE_LENGTH) {
            FormatErrors.raise("Can not parse prologue fields");
            return null;
        }

        // The check requires calcLrc over the whole received block, LRC byte included, to come out
        // zero.
        int lrcByte = Utils.calcLrc(rawMessage);
        if (lrcByte != 0) {
            FormatErrors.raise("LRC is incorrect");
            return null;
        }

        rawMessage.get(); // NAD
        rawMessage.get(); // PCB
        // The mask reads LEN as unsigned, so the byte 0xFE gives 254 rather than -2.
        int length = (rawMessage.get() & 0xFF);
        if (255 == length) {
            ReservedValueErrors.raise("Reserved for future use value used in LEN field: ", length);
            return null;
        }

        byte[] info = new byte[length];
        // If fewer than LEN bytes remain, this relative get throws BufferUnderflowException, as
        // does the LRC read below when no byte is left.
        rawMessage.get(info);
        rawMessage.get(); // LRC
        // Bytes left after the LRC mean LEN disagrees with the buffer size, so only an exact fit
        // is accepted.
        if (rawMessage.remaining() == 0) {
            return new TpduT1Impl(info, rawMessage);
        }

        FormatErrors.raise("TPDU parsing error");
        return null;
    }

    @Override
    public byte[] getInfo() {
        return mInfo;
    }

    @Override
    public byte getLrc() {
        return mRawTpdu.get(mRawTpdu.limit() - 1);
    }

    @Override
    public byte getNad() {
        return mRawTpdu.get(ITpduT1.NAD_OFFSET);
    }

    @Override
    public byte getPcb() {
        return mRawTpdu.get(ITpduT1.PCB_OFFSET);
    }

    @Override
    public short getCrc() {
        // Every block here ends with the one-byte LRC, so there is no CRC to return.
        throw new UnsupportedOperationException("CRC is not supported");
    }

    @Override
    public ByteBuffer getRawTpdu() {
        // A duplicate gives the caller its own position and limit over the same read-only content.
        return mRawTpdu.duplicate();
    }

    @Override
    public ITpduT1.SBlockType getSBlockType() {
        if (ITpduT1.Type.S_BLOCK == getType()) {
            // E.g. PCB 0xC1 is an S-block since 0xC1 & 0xC0 = 0xC0, and 0xC1 & 0x1F = 0x01 maps to
            // IFS.
            byte value = (byte) (getPcb() & ITpduT1.PCB_S_BLOCK_VALUE_MASK);
            for (ITpduT1.SBlockType type : ITpduT1.SBlockType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            UnknownValueErrors.raise("Unknown S-block type: ", value);
            return null;
        }

        ValueErrors.raise("Wrong block type: ", getType());
        return null;
    }
}
