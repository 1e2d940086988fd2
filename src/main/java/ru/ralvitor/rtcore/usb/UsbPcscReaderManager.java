/*
 * Turns USB attach and detach events into changes to the reader list. On attach, the subclass's
 * makeReader builds one reader per smart card interface and each is added. On detach, every reader
 * whose device equals the detached one is removed. The UsbManager given at construction is passed
 * to each makeReader call.
 */
package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.DefaultPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.shared.utility.Logger;

/**
 * Makes a reader for each smart card interface of an attached device and drops the device's
 * readers when it is detached.
 */
public abstract class UsbPcscReaderManager<TReader extends UsbPcscReader<?>>
        extends DefaultPcscReaderManager<TReader>
        implements UsbDeviceManager.Listener {
    /**
     * Handed to every makeReader call, together with the device and the interface.
     */
    private final UsbManager mUsbManager;

    protected UsbPcscReaderManager(UsbManager usbManager) {
        mUsbManager = Objects.requireNonNull(usbManager);
    }

    public abstract TReader makeReader(UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface)
            throws PcscException;

    @Override
    public void onDeviceAttached(UsbDevice usbDevice) {
        // Interfaces are visited in index order, so a device with two smart card interfaces gets
        // two readers, added in that order.
        for (int i = 0; i < usbDevice.getInterfaceCount(); ++i) {
            final UsbInterface usbInterface = usbDevice.getInterface(i);
            if (UsbHelperKt.isSmartCardInterface(usbInterface)) {
                // One failing interface leaves the others usable.
                try {
                    addReader(makeReader(mUsbManager, usbDevice, usbInterface));
                } catch (Exception e) {
                    Logger.w(getClass().getName(), e, () -> "Cannot make reader for " + usbDevice.getDeviceName());
                }
            }
        }
    }

    @Override
    public void onDeviceDetached(UsbDevice usbDevice) {
        // A device with several readers loses all of them in one call.
        removeReaders(reader -> reader.getUsbDevice().equals(usbDevice));
    }

    @Override
    public Handle open(AllPcscReaderManager manager, PcscReader reader, Handle.ShareMode mode, int preferredProtocols)
            throws PcscException {
        // Opening needs no USB-specific step here; the arguments go to Handle.getInstance
        // unchanged.
        return Handle.getInstance(manager, reader, mode, preferredProtocols);
    }
}
