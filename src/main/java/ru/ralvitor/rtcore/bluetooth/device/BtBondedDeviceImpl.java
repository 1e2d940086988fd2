/*
 * Implements a bonded device on top of one BtConnection. Lifecycle calls go straight to the
 * connection, while commands are framed as messages and sent through BtTransport. Both synchronize
 * and transmit funnel into innerTransmit. It serializes whole exchanges on the connection object
 * and retries on bad data. On any other Bluetooth error it tears the link down and starts a
 * reconnect loop.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.bluetooth.device.exception.BadDataBtException;
import ru.ralvitor.rtcore.bluetooth.device.exception.BtException;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.shared.utility.Logger;

class BtBondedDeviceImpl implements BtBondedDevice
{
    private static final int MAX_TRANSMIT_ATTEMPTS = 3;

    /**
     * Capacity of the buffer that receives a response. A response longer than this makes put throw
     * BufferOverflowException.
     */
    private static final int MAX_RESPONSE_SIZE = 258;

    private final BluetoothDevice mBluetoothDevice;

    /**
     * The connection keeps a reference back to this device, so it can call getBluetoothDevice and
     * synchronize while connecting.
     */
    private final BtConnection mConnection = new BtConnection(this);

    public BtBondedDeviceImpl(BluetoothDevice bluetoothDevice)
    {
        mBluetoothDevice = Objects.requireNonNull(bluetoothDevice);
    }

    @Override
    public void addListener(BtBondedDevice.Listener listener)
    {
        mConnection.addListener(listener);
    }

    @Override
    public void breakConnectionAndBeginReestablishing()
    {
        mConnection.breakConnection();
        mConnection.beginEstablishingConnection();
    }

    @Override
    public void close()
    {
        mConnection.close();
    }

    @Override
    public BluetoothDevice getBluetoothDevice()
    {
        return mBluetoothDevice;
    }

    @Override
    public void initialize()
    {
        mConnection.beginEstablishingConnection();
    }

    @Override
    public boolean isConnected()
    {
        return mConnection.isConnected();
    }

    @Override
    public void synchronize() throws PcscException
    {
        // Sends a handshake with an empty payload. BtConnection.connect calls it while holding its
        // write lock. This works because a ReentrantReadWriteLock lets the write holder also take
        // the read lock that isValid needs.
        innerTransmit(Header.Pid.SYNCHRONIZE_COMMAND, ByteBuffer.allocate(0));
    }

    @Override
    public ByteBuffer transmit(ByteBuffer apdu) throws PcscException
    {
        ByteBuffer buffer = ByteBuffer.allocate(apdu.limit()).put(apdu);

        // The response is copied into a fresh buffer. The limit and position calls then trim it,
        // so the returned slice holds exactly the response bytes. For example, a 2-byte status
        // word gives a slice whose limit and capacity are 2.
        ByteBuffer responseApduBuffer = ByteBuffer.allocate(MAX_RESPONSE_SIZE)
                .put(innerTransmit(Header.Pid.TRANSMIT_COMMAND, buffer));

        ((Buffer) responseApduBuffer).limit(responseApduBuffer.position())
                .position(0);

        return responseApduBuffer.slice();
    }

    private ByteBuffer innerTransmit(Header.Pid pid, ByteBuffer buffer) throws PcscException
    {
        synchronized (mConnection)
        {
            if (!mConnection.isValid())
            {
                throw new InvalidHandleException("Bluetooth connection is not valid");
            }

            // The packet number is drawn once, so every retry below resends the same numbered
            // message.
            Message message = Message.makeCommandMessage(pid, buffer, mConnection.nextPacketNumber());

            for (int i = 0; i < MAX_TRANSMIT_ATTEMPTS; ++i)
            {
                try
                {
                    return BtTransport.transmit(mConnection, message).getCommand();
                }
                catch (BadDataBtException e)
                {
                    // Bad data is only logged and the loop tries again. After three such failures
                    // the error below is thrown and the connection is left in place.
                    Logger.d(getClass().getName(), e::getMessage);
                }
                catch (BtException e)
                {
                    // Any other Bluetooth error drops the socket, notifies listeners of the
                    // disconnect and starts the retry loop before the exception is thrown.
                    breakConnectionAndBeginReestablishing();
                    throw new InternalErrorException("Error while transmit APDU", e);
                }
            }

            throw new InternalErrorException("Error while transmit APDU");
        }
    }
}
