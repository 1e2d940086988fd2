/*
 * Owns the RFCOMM socket to one bonded device and its connected state, all guarded by one
 * read-write lock. beginEstablishingConnection starts an RxJava loop on the io scheduler that
 * calls connect until the state turns connected. connect opens the socket, resets packet
 * numbering, runs the device's synchronize handshake and then notifies listeners. During message
 * exchange, callers use read, write, getBytesAvailable, nextPacketNumber and reconnect.
 * breakConnection and close tear the socket down and report the disconnect. Listener callbacks
 * fire only on a real state change.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothSocket;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.ralvitor.rtcore.bluetooth.device.exception.BrokenStreamBtException;
import ru.ralvitor.shared.utility.CloseableLock;
import ru.ralvitor.shared.utility.Logger;

class BtConnection implements Closeable
{
    private static final int CONNECT_RETRY_DELAY_MS = 3000;

    //CHECKSTYLE:OFF MagicNumber
    private static final int RECONNECT_DELAY_MS = 1024;
    //CHECKSTYLE:ON MagicNumber

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Copy-on-write, so listeners may be added or removed while a notification loop is iterating.
     */
    private final CopyOnWriteArraySet<BtBondedDevice.Listener> mListeners = new CopyOnWriteArraySet<>();

    /**
     * Guards mSocket, mIsConnected and mPacketNumber. It is reentrant, so connect can keep the
     * write lock while synchronize calls back into isValid, read and write on the same thread.
     */
    private final ReadWriteLock mLock = new ReentrantReadWriteLock();

    /**
     * Collects every retry-loop subscription so close can cancel them. Once it is disposed, RxJava
     * disposes anything added later, so no new loop can start after close.
     */
    private final CompositeDisposable mEstablishDisposable = new CompositeDisposable();

    // Repeats connection attempts until the device is connected
    private final Completable mEstablishRetryObservable =
            Completable.fromAction(this::connect)
                    .delay(CONNECT_RETRY_DELAY_MS, TimeUnit.MILLISECONDS)
                    .repeatUntil(this::isConnected)
                    .subscribeOn(Schedulers.io());

    private final BtBondedDevice mBondedDevice;

    private Socket mSocket;

    private boolean mIsConnected;

    /**
     * Reset to 0 on each connect and incremented once per command. Because it is a short, it wraps
     * from 32767 to -32768.
     */
    private short mPacketNumber;

    public BtConnection(BtBondedDevice bondedDevice)
    {
        mBondedDevice = Objects.requireNonNull(bondedDevice);
    }

    private void closeSocket()
    {
        // Every caller holds the write lock when it gets here.
        if (mSocket != null)
        {
            mSocket.close();
            mSocket = null;
        }
    }

    private void connect()
    {
        try (CloseableLock lock = CloseableLock.writeLock(mLock))
        {
            // Another retry loop may have connected meanwhile; its live socket is kept.
            if (mIsConnected)
            {
                return;
            }

            try
            {
                createConnectedSocket();

                mPacketNumber = 0;

                // Runs a full command exchange over the new socket. If anything fails,
                // mIsConnected stays false and the socket is closed, so the retry loop tries again
                // after its delay.
                mBondedDevice.synchronize();

                // Listeners are notified while the write lock is still held.
                notifyConnectedStateChanged(setConnectedState(true));
            }
            catch (BrokenStreamBtException e)
            {
                //noinspection resource
                closeSocket();
            }
            catch (Exception e)
            {
                e.printStackTrace();

                //noinspection resource
                closeSocket();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void createConnectedSocket() throws BrokenStreamBtException
    {
        try
        {
            // The socket is assigned before connect() runs. If connect fails, the catch blocks in
            // connect still find it and close it.
            mSocket = new Socket(mBondedDevice.getBluetoothDevice()
                    .createRfcommSocketToServiceRecord(SPP_UUID));

            mSocket.socket.connect();
        }
        catch (IOException e)
        {
            throw new BrokenStreamBtException(e);
        }
    }

    private void notifyConnectedStateChanged(Optional<Boolean> isConnected)
    {
        isConnected.ifPresent(isConnectedValue ->
        {
            for (BtBondedDevice.Listener listener : mListeners)
            {
                if (isConnectedValue)
                {
                    listener.onBondedDeviceConnected(mBondedDevice);
                }
                else
                {
                    listener.onBondedDeviceDisconnected(mBondedDevice);
                }
            }
        });
    }

    private Optional<Boolean> setConnectedState(boolean isConnected)
    {
        // Returns empty when the state does not change, for example on a second breakConnection,
        // so listeners are not told twice.
        if (mIsConnected == isConnected)
        {
            return Optional.empty();
        }

        mIsConnected = isConnected;

        return Optional.of(isConnected);
    }

    public void addListener(BtBondedDevice.Listener listener)
    {
        mListeners.add(Objects.requireNonNull(listener));
    }

    public void beginEstablishingConnection()
    {
        try (CloseableLock lock = CloseableLock.writeLock(mLock))
        {
            if (isConnected())
            {
                return;
            }

            // Each subscription runs connect and then waits CONNECT_RETRY_DELAY_MS after it
            // completes, even after a success. It then stops if the state is connected, or
            // subscribes again if not. Calling this several times starts parallel loops, and
            // connect's early return keeps the socket that is already live.
            mEstablishDisposable.add(mEstablishRetryObservable.subscribe());
        }
    }

    public void breakConnection()
    {
        Optional<Boolean> isConnected;

        try (CloseableLock lock = CloseableLock.writeLock(mLock))
        {
            isConnected = setConnectedState(false);

            closeSocket();
        }

        // Listeners are notified only after the lock is released.
        notifyConnectedStateChanged(isConnected);
    }

    @Override
    public void close()
    {
        // Disposed first, so a running retry loop cannot reconnect after the break.
        mEstablishDisposable.dispose();
        breakConnection();
    }

    public int getBytesAvailable() throws BrokenStreamBtException
    {
        try (CloseableLock lock = CloseableLock.readLock(mLock))
        {
            // A null socket raises NullPointerException from requireNonNull, not
            // BrokenStreamBtException.
            return Objects.requireNonNull(mSocket).inputStream.available();
        }
        catch (IOException e)
        {
            throw new BrokenStreamBtException(e);
        }
    }

    public boolean isConnected()
    {
        try (CloseableLock lock = CloseableLock.readLock(mLock))
        {
            return mIsConnected;
        }
    }

    public boolean isValid()
    {
        try (CloseableLock lock = CloseableLock.readLock(mLock))
        {
            return mSocket != null;
        }
    }

    public short nextPacketNumber()
    {
        try (CloseableLock lock = CloseableLock.writeLock(mLock))
        {
            return mPacketNumber++;
        }
    }

    public int read(byte[] buffer) throws BrokenStreamBtException
    {
        try (CloseableLock lock = CloseableLock.writeLock(mLock))
        {
            // Done under the write lock, so a read cannot interleave with write or reconnect on
            // another thread.
            int bytesRead = Objects.requireNonNull(mSocket).inputStream.read(buffer);

            if (-1 == bytesRead)
            {
                throw new BrokenStreamBtException("End of stream");
            }

            return bytesRead;
        }
        catch (IOException e)
        {
            throw new BrokenStreamBtException(e);
        }
    }

    public void reconnect() throws BrokenStreamBtException
    {
        try (CloseableLock lock = CloseableLock.writeLock(mLock))
        {
            // Replaces the socket without touching mIsConnected, notifying listeners or resetting
            // the packet number. The lock is held across the RECONNECT_DELAY_MS wait, so every
            // other socket user blocks until it ends.
            closeSocket();
            BtTransport.interruptibleSleep(RECONNECT_DELAY_MS);
            createConnectedSocket();
        }
    }

    public void removeListener(BtBondedDevice.Listener listener)
    {
        mListeners.remove(listener);
    }

    public void write(byte[] buffer) throws BrokenStreamBtException
    {
        try (CloseableLock lock = CloseableLock.writeLock(mLock))
        {
            Objects.requireNonNull(mSocket).outputStream.write(buffer);
        }
        catch (IOException e)
        {
            throw new BrokenStreamBtException(e);
        }
    }

    /**
     * Class for storing and automatic closing several socket streams.
     */
    public static class Socket implements AutoCloseable
    {
        final BluetoothSocket socket;
        final InputStream inputStream;
        final OutputStream outputStream;


        /**
         * Both streams are fetched once here, and later reads and writes reuse them.
         */
        public Socket(BluetoothSocket socket) throws IOException
        {
            this.socket = socket;
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        }

        @Override
        public void close()
        {
            try
            {
                // Only the BluetoothSocket is closed. An IOException is logged and not rethrown.
                this.socket.close();
            }
            catch (IOException e)
            {
                Logger.w(getClass().getName(), () -> "Could not close the client socket");
            }
        }
    }
}
