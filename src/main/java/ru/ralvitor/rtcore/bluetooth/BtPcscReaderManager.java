/*
 * Adapts bonded Bluetooth devices into PC/SC readers. As a BtBondedDevice.Listener, it adds a
 * BtPcscReader when a device reports that it is connected, and it drops the matching readers when
 * the device disconnects. Opening a handle is passed straight to Handle.getInstance.
 */
package ru.ralvitor.rtcore.bluetooth;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.DefaultPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.shared.utility.Logger;

public class BtPcscReaderManager extends DefaultPcscReaderManager<BtPcscReader> implements BtBondedDevice.Listener
{

    @Override
    public void onBondedDeviceConnected(BtBondedDevice device)
    {
        // Any failure is logged and swallowed here, so no exception travels back into the
        // connection code that called this listener.
        try
        {
            addReader(new BtPcscReader(device));
        }
        catch (Exception e)
        {
            Logger.w(getClass().getName(), e, () -> "Can not add " + BtPcscReader.class.getSimpleName() +
                    " " + device);
        }
    }

    @Override
    public void onBondedDeviceDisconnected(BtBondedDevice device)
    {
        // Readers are matched with equals, so every reader built over this device is removed, not
        // just the first.
        removeReaders(reader -> reader.getBondedDevice().equals(device));
    }

    @Override
    public Handle open(AllPcscReaderManager manager,
                       PcscReader reader,
                       Handle.ShareMode mode,
                       int preferredProtocols)
            throws PcscException
    {
        return Handle.getInstance(manager, reader, mode, preferredProtocols);
    }
}
