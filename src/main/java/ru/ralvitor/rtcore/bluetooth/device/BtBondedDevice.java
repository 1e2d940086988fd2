/*
 * Contract for a bonded Bluetooth device that keeps its own connection: APDUs go through transmit,
 * connection changes reach registered listeners, and the connection can be dropped and rebuilt on
 * demand.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;

/**
 * A bonded Ralvitor Bluetooth device with its connection.
 */
public interface BtBondedDevice
{
    interface Listener
    {
        void onBondedDeviceConnected(BtBondedDevice device);

        void onBondedDeviceDisconnected(BtBondedDevice device);
    }

    void addListener(Listener listener);

    void breakConnectionAndBeginReestablishing();

    void close();

    BluetoothDevice getBluetoothDevice();

    void initialize();

    boolean isConnected();

    void synchronize() throws PcscException;

    ByteBuffer transmit(ByteBuffer apdu) throws PcscException;
}
