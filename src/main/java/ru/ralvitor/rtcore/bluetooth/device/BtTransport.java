package ru.ralvitor.rtcore.bluetooth.device;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.bluetooth.device.exception.BadDataBtException;
import ru.ralvitor.rtcore.bluetooth.device.exception.BrokenStreamBtException;
import ru.ralvitor.rtcore.bluetooth.device.exception.BtException;

/**
 * Request and reply over a connection: the request is written whole, then reply packets are read
 * until one that is not a WAIT_PACKET arrives.
 */
final class BtTransport
{
    private BtTransport()
    {
    }

    static Message transmit(BtConnection connection, Message request) throws BtException
    {
        // Bytes left over from an earlier broken reply would be taken for this reply's header.
        for (int available = connection.getBytesAvailable(); available > 0; available = connection.getBytesAvailable())
        {
            connection.read(new byte[available]);
        }

        connection.write(request.toBytes());

        while (true)
        {
            Header header = new Header(readFully(connection, Header.HEADER_SIZE));
            if (header.getVersion() != Header.HEADER_VERSION
                    || header.getProtocolVersion() != Header.PROTOCOL_VERSION)
            {
                throw new BadDataBtException("Unexpected header version " + header.getVersion()
                        + ", protocol version " + header.getProtocolVersion());
            }

            ByteBuffer data = ByteBuffer.wrap(readFully(connection, header.getDataLength() & 0xFFFF));
            if (Header.crc32(header, data) != header.getCrc32())
            {
                throw new BadDataBtException("CRC32 mismatch");
            }

            if (header.getPid() == Header.Pid.WAIT_PACKET)
            {
                continue;
            }

            if (header.getPacketNumber() != request.getHeader().getPacketNumber())
            {
                throw new BadDataBtException("Unexpected packet number " + header.getPacketNumber()
                        + ", expected " + request.getHeader().getPacketNumber());
            }

            return new Message(header, data);
        }
    }

    /**
     * Sleeps, and turns an interrupt into a broken stream with the interrupt flag kept set.
     */
    static void interruptibleSleep(int millis) throws BrokenStreamBtException
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new BrokenStreamBtException(e);
        }
    }

    private static byte[] readFully(BtConnection connection, int length) throws BrokenStreamBtException
    {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length)
        {
            byte[] chunk = new byte[length - read];
            int count = connection.read(chunk);
            System.arraycopy(chunk, 0, bytes, read, count);
            read += count;
        }
        return bytes;
    }
}
