/*
 * Reader for a CCID interface without an interrupt endpoint, so no insertion events can arrive and
 * the card is treated as present from construction on. Its USB connection comes from a SingleStore
 * that opens the device through UsbManager and closes it with UsbDeviceConnection::close.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.shared.utility.store.SingleStore;

final class CcidTokenPcscReader extends AbstractCcidPcscReader<AbstractCcidPcscReader.CcidPhysicalReader> {
    public CcidTokenPcscReader(
            UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface)
            throws PcscException {
        super(usbDevice);
        injectPhysicalReader(new AbstractCcidPcscReader.CcidPhysicalReader(
                usbInterface,
                new SingleStore<>(() -> usbManager.openDevice(usbDevice),
                        UsbDeviceConnection::close)
        ));

        // Insert card immediately
        insertCard();
    }
}
