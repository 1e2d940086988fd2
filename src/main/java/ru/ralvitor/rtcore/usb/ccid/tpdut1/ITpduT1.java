/*
 * Describes a T=1 block (TPDU) through its NAD, PCB, information and checksum fields, and derives
 * the block kind and its flag bits from the PCB byte alone. Implementers supply the raw accessors,
 * while the default methods decode the PCB through the masks and enums declared below. The static
 * pcb helpers encode the same fields the other way, so a PCB built by pcbRBlock decodes back
 * through getType and getRBlockType. A decoder asked for a field its block kind lacks reports
 * through the error helpers and returns null or false only if that raise call returns.
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

import java.nio.ByteBuffer;
import java.util.List;

import ru.ralvitor.shared.utility.Utils;

import unnamed.MessageErrors;
import unnamed.UnknownValueErrors;
import unnamed.ValueErrors;

public interface ITpduT1 {

    int CRC_LENGTH = 2;
    /**
     * Length of the LRC epilogue; builders add it to the prologue and information lengths to size
     * a raw block, so an R-block takes 3 + 0 + 1 = 4 bytes.
     */
    int LRC_LENGTH = 1;

    byte[] getInfo();
    byte getLrc();

    byte getNad();
    byte getPcb();

    default Type getType() {
        // Only the two top PCB bits matter: 0x80 means R-block, 0xC0 S-block, and both 0x00 and
        // 0x40 fall through to I-block, e.g. PCB 0x40 & 0xC0 = 0x40 matches neither and yields
        // I_BLOCK.
        byte blockType = (byte) (getPcb() & PCB_BLOCK_TYPE_MASK);
        if (PcbMask.R_BLOCK.getValue() == blockType) {
            return Type.R_BLOCK;
        }
        if (PcbMask.S_BLOCK.getValue() == blockType) {
            return Type.S_BLOCK;
        }
        return Type.I_BLOCK;
    }

    default RBlockType getRBlockType() {
        if (Type.R_BLOCK == getType()) {
            // The mask keeps the R-block value bits, e.g. PCB 0x81 & 0x2F = 0x01, which byValue
            // maps to RC_PARITY_ERROR; values other than 0, 1 or 2 are rejected there.
            return RBlockType.byValue((byte) (getPcb() & PCB_R_BLOCK_VALUE_MASK));
        }
        ValueErrors.raise("Wrong block type: ", getType());
        return null;
    }

    ISBlockType getSBlockType();

    // R- and I-block types have sequence number bit
    default boolean getSequenceNumberBit() {
        // The sequence bit sits at a different position per kind, bit 7 for I-blocks and bit 5 for
        // R-blocks as Utils.setBit numbers them; S-blocks have none.
        switch (getType()) {
            case I_BLOCK:
                return (getPcb() & Utils.setBit(7)) != 0;
            case R_BLOCK:
                return (getPcb() & Utils.setBit(5)) != 0;
            default:
                MessageErrors.raise("Sequence number bit is present only in I-block and R-block");
                return false;
        }
    }

    // I-block has more data bit
    default boolean hasMoreDataBit() {
        if (Type.I_BLOCK == getType()) {
            return (getPcb() & Utils.setBit(6)) != 0;
        }
        MessageErrors.raise("More data bit is present only in I-block");
        return false;
    }

    // S-block has response bit
    default boolean hasResponseBit() {
        if (Type.S_BLOCK == getType()) {
            return (getPcb() & Utils.setBit(6)) != 0;
        }
        MessageErrors.raise("Response bit is present only in S-block");
        return false;
    }

    short getCrc();
    ByteBuffer getRawTpdu();

    /**
     * Builds a PCB by OR-ing the kind's base value from PcbMask with flag bits at the same
     * positions the getters test, so encoding and decoding stay in step.
     */
    static byte pcbIBlock(boolean sequenceNumber, boolean hasMoreData) {
        return (byte) (PcbMask.I_BLOCK.getValue() | Utils.setBit(7, sequenceNumber) | Utils.setBit(6, hasMoreData));
    }

    static byte pcbRBlock(boolean sequenceNumber, RBlockType errorCode) {
        return (byte) (PcbMask.R_BLOCK.getValue() | Utils.setBit(5, sequenceNumber) | errorCode.getValue());
    }

    /**
     * Takes any ISBlockType, so an S-block value does not have to come from the SBlockType enum.
     */
    static byte pcbSBlock(boolean isResponse, ISBlockType sBlockType) {
        return (byte) (PcbMask.S_BLOCK.getValue() | Utils.setBit(6, isResponse) | sBlockType.getValue());
    }

    static List<byte[]> splitInfo(byte[] info, int maxPartSize) {
        return Utils.splitByteArray(info, maxPartSize);
    }

    /**
     * The top two bits select the block kind and the remaining ones hold the R-block or S-block
     * value; PCB_S_BLOCK_VALUE_MASK is applied in TpduT1Impl.getSBlockType.
     */
    final static int PCB_BLOCK_TYPE_MASK = 0xC0;
    final static int PCB_R_BLOCK_VALUE_MASK = 0x2F;
    final static int PCB_S_BLOCK_VALUE_MASK = 0x1F;

    /**
     * Absolute indexes into the raw block buffer, so a block is expected to start at index 0 of
     * that buffer.
     */
    final static int NAD_OFFSET = 0;
    final static int PCB_OFFSET = 1;

    enum Type {
        I_BLOCK, R_BLOCK, S_BLOCK
    }

    enum PcbMask {
        I_BLOCK((byte) 0x00),
        R_BLOCK((byte) 0x80),
        S_BLOCK((byte) 0xC0);

        private final byte mValue;

        PcbMask(byte value) {
            mValue = value;
        }

        public byte getValue() {
            return mValue;
        }
    }

    // R-block values
    enum RBlockType {
        ACKNOWLEDGEMENT(0),
        RC_PARITY_ERROR(1),
        OTHER_ERROR(2);
        private final byte mValue;

        RBlockType(int value) {
            mValue = (byte) value;
        }

        /**
         * Linear search over the three values; an unmatched byte is reported as unknown and gives
         * null only if the raise call returns.
         */
        public static RBlockType byValue(byte value) {
            for (RBlockType type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            UnknownValueErrors.raise("Unknown R-block type: ", value);
            return null;
        }

        public byte getValue() {
            return mValue;
        }
    }

    interface ISBlockType {
        byte getValue();
    }

    // S-block values
    enum SBlockType implements ISBlockType {
        RESYNCH(0), IFS(1), ABORT(2), WTX(3);
        private final byte mValue;

        SBlockType(int value) {
            mValue = (byte) value;
        }

        @Override
        public byte getValue() {
            return mValue;
        }
    }
}
