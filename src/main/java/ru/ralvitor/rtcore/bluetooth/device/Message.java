package ru.ralvitor.rtcore.bluetooth.device;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

/**
 * One packet: a {@link Header} followed by dataLength bytes of data. The data is a heap buffer
 * whose bytes [0, limit) are the payload.
 */
class Message
{
    private final Header mHeader;
    private final ByteBuffer mData;

    Message(Header header, ByteBuffer data)
    {
        mHeader = Objects.requireNonNull(header);
        mData = Objects.requireNonNull(data);
    }

    static Message makeCommandMessage(Header.Pid pid, ByteBuffer data, short packetNumber)
    {
        Header header = new Header();
        header.setPid(pid);
        header.setRet(Header.Pid.ZERO);
        header.setPacketNumber(packetNumber);
        header.setDataLength((short) data.limit());
        header.setCrc32(Header.crc32(header, data));
        return new Message(header, data);
    }

    Header getHeader()
    {
        return mHeader;
    }

    /**
     * The payload from position 0 to its end.
     */
    ByteBuffer getCommand()
    {
        return ByteBuffer.wrap(mData.array(), 0, mData.limit()).slice();
    }

    /**
     * The header and the payload as they go on the wire.
     */
    byte[] toBytes()
    {
        byte[] bytes = Arrays.copyOf(mHeader.array(), mHeader.limit() + mData.limit());
        System.arraycopy(mData.array(), 0, bytes, mHeader.limit(), mData.limit());
        return bytes;
    }
}
