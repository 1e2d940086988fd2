/*
 * Holds the fixed 16-byte little-endian header of a Bluetooth message in a ByteBuffer, and reads
 * or writes its fields by absolute offset. A header created with no arguments comes pre-filled
 * with its length and version bytes, while a received one is copied in from bytes. The two crc32
 * methods compute a bitwise checksum. It covers the header, with its CRC field temporarily zeroed,
 * followed by the message data. Pid maps the command byte and the return byte to enum values, and
 * rejects any unknown byte.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ru.ralvitor.rtcore.bluetooth.device.exception.BadDataBtException;

/**
 * Class for working with header of {@link Message}.
 */
class Header
{
    static final byte HEADER_SIZE = 16;
    static final byte PROTOCOL_VERSION = 1;

    static final byte HEADER_VERSION = 1;

    /**
     * Field layout: byte 0 is the length, 1 the header version, 2 the protocol version, 3 the pid,
     * 4-7 the CRC32, 8-9 the packet number, 10-11 the data length, 12 the ret code and 13-15 are
     * reserved.
     */
    private static final int VERSION_OFFSET = 1;
    private static final int PROTOCOL_VERSION_OFFSET = 2;
    private static final int PID_OFFSET = 3;
    private static final int CRC32_OFFSET = 4;
    private static final int PACKET_NUMBER_OFFSET = 8;
    private static final int DATA_LENGTH_OFFSET = 10;
    private static final int RET_OFFSET = 12;
    private static final int RESERVED_OFFSET = 13;

    private static final int LENGTH_OFFSET = 0;

    private final ByteBuffer mBuffer;

    public Header()
    {
        mBuffer = ByteBuffer.allocate(HEADER_SIZE);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // These absolute puts leave the position at 0. All other fields stay zero until their
        // setters run.
        mBuffer.put(LENGTH_OFFSET, HEADER_SIZE)
                .put(VERSION_OFFSET, HEADER_VERSION)
                .put(PROTOCOL_VERSION_OFFSET, PROTOCOL_VERSION);
    }

    /**
     * Makes from data byte array new header instance
     */
    public Header(byte[] data)
    {
        mBuffer = ByteBuffer.allocate(HEADER_SIZE);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Copies from index 0. A shorter array leaves the tail zero, and a longer one throws
        // BufferOverflowException.
        mBuffer.put(data);
    }

    private static int crc32(int prevCrc32, byte[] buf, int length)
    {
        int crc32 = prevCrc32;

        //CHECKSTYLE:OFF MagicNumber
        int polynomial = 0xdebb20e3;
        //CHECKSTYLE:ON MagicNumber

        for (int i = 0; i != length; ++i)
        {
            byte current = buf[i];
            // For each bit, the polynomial is XORed in if the top CRC bit is set. The CRC then
            // shifts left and takes in the data bit from the most significant end, and current <<=
            // 1 brings up the next bit. Example: with crc 0 and the byte 0x80, a 1 enters on the
            // first bit and is shifted seven more times, giving 0x00000080.
            for (int j = 0; j != 8; ++j)
            {
                //CHECKSTYLE:OFF MagicNumber
                if ((crc32 & 0x80000000) == 0x80000000)
                {
                    crc32 = crc32 ^ polynomial;
                }

                crc32 <<= 1;

                if ((current & 0x80) == 0x80)
                {
                    crc32 ^= 0x00000001;
                }
                //CHECKSTYLE:ON

                current <<= 1;
            }
        }

        return crc32;
    }

    /**
     * Calculates CRC32 for combination of byte arrays of header (with zeroed "CRC32" field) and longData.
     * The "CRC32" field of the header is left unchanged.
     */
    public static int crc32(Header header, ByteBuffer longData)
    {
        // The field is zeroed so the result does not depend on its own value. A header that
        // already carries a CRC therefore gives the same result as one that does not.
        int oldCrc32 = header.getCrc32();
        header.setCrc32(0);

        int crc32 = crc32(0, header.mBuffer.array(),
                header.mBuffer.limit());

        // Reads the backing array from index 0 up to limit, ignoring position, so longData must be
        // array-backed.
        crc32 = crc32(crc32, longData.array(), longData.limit());

        header.setCrc32(oldCrc32);

        return crc32;
    }

    /**
     * Returns byte array.
     */
    public byte[] array()
    {
        // This is the live backing array, so writing to it changes the header.
        return mBuffer.array();
    }

    public ByteBuffer getBuffer()
    {
        // A read-only view that shares the content but has its own position and limit.
        return mBuffer.asReadOnlyBuffer();
    }

    public int getCrc32()
    {
        return mBuffer.getInt(CRC32_OFFSET);
    }

    public short getDataLength()
    {
        return mBuffer.getShort(DATA_LENGTH_OFFSET);
    }

    public short getPacketNumber()
    {
        return mBuffer.getShort(PACKET_NUMBER_OFFSET);
    }

    public Pid getPid() throws BadDataBtException
    {
        return Pid.fromValue(mBuffer.get(PID_OFFSET));
    }

    public byte getProtocolVersion()
    {
        return mBuffer.get(PROTOCOL_VERSION_OFFSET);
    }

    public Pid getRet() throws BadDataBtException
    {
        // The ret byte is decoded with the same Pid table, so an unknown return code also throws
        // BadDataBtException.
        return Pid.fromValue(mBuffer.get(RET_OFFSET));
    }

    public byte getVersion()
    {
        return mBuffer.get(VERSION_OFFSET);
    }

    public int limit()
    {
        return mBuffer.limit();
    }

    /**
     * Sets the "CRC32" field of Header.
     */
    public void setCrc32(int crc32)
    {
        mBuffer.putInt(CRC32_OFFSET, crc32);
    }

    public void setDataLength(short dataLength)
    {
        mBuffer.putShort(DATA_LENGTH_OFFSET, dataLength);
    }

    public void setPacketNumber(short packetNumber)
    {
        mBuffer.putShort(PACKET_NUMBER_OFFSET, packetNumber);
    }

    public void setPid(Pid pid)
    {
        mBuffer.put(PID_OFFSET, pid.getValue());
    }

    public void setRet(Pid ret)
    {
        mBuffer.put(RET_OFFSET, ret.getValue());
    }

    public enum Pid
    {
        ZERO((byte) 0),

        SYNCHRONIZE_COMMAND((byte) 1),

        TRANSMIT_COMMAND((byte) 2),

        WAIT_PACKET((byte) 12);


        private final byte mValue;

        Pid(byte value)
        {
            mValue = value;
        }

        public static Pid fromValue(byte value) throws BadDataBtException
        {
            for (Pid pid : values())
            {
                if (pid.getValue() == value)
                {
                    return pid;
                }
            }

            // Any byte not in the table, such as 3, is rejected with this exception.
            throw new BadDataBtException("Unexpected pid value: "
                    + Integer.toString(value));
        }

        public byte getValue()
        {
            return mValue;
        }
    }
}
