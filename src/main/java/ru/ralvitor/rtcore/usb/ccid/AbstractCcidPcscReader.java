/*
 * Builds CCID readers on top of USB readers. The physical reader parses the interface's class
 * descriptor once, at construction. It answers the protocol support queries from that descriptor
 * and hands it to every transmitter it opens. Reading the ATR opens a transmitter, takes its cold
 * ATR and closes it again.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.usb.UsbPcscReader;
import ru.ralvitor.shared.utility.store.CounterStore;

/**
 * CCID reader. The card's ATR is the cold ATR of a power-on.
 */
public abstract class AbstractCcidPcscReader<P extends AbstractCcidPcscReader.CcidPhysicalReader>
        extends UsbPcscReader<P> {
    protected AbstractCcidPcscReader(UsbDevice usbDevice) {
        super(usbDevice);
    }

    @Override
    protected Atr readAtr() throws PcscException {
        // The transmitter is closed on return or on failure, so none outlives an ATR read.
        try (CcidTransmitter transmitter = mPhysicalReader.openTransmitter()) {
            return transmitter.getColdAtr();
        }
    }

    /**
     * Bulk endpoints and the class descriptor of a CCID interface. The descriptor is read once,
     * with a connection held for the read.
     */
    public static class CcidPhysicalReader extends UsbPcscReader.UsbPhysicalReader {
        private final CcidDescriptorInfo mDescriptorInfo;

        public CcidPhysicalReader(UsbInterface usbInterface, CounterStore<UsbDeviceConnection> connectionStore)
                throws PcscException {
            super(usbInterface, connectionStore);
            // The connection is held only for the descriptor read and is released in finally.
            // Construction therefore leaves the connection count as it found it, even when parsing
            // fails.
            final UsbDeviceConnection connection = acquireUsbConnection();
            try {
                final byte[] rawDescriptors = connection.getRawDescriptors();
                // getRawDescriptors gives null when the descriptors cannot be read.
                if (rawDescriptors == null) {
                    throw new InternalErrorException("No raw descriptors");
                }
                mDescriptorInfo = CcidDescriptorInfo.parse(
                        rawDescriptors, usbInterface.getId(), usbInterface.getAlternateSetting());
            } catch (IllegalArgumentException e) {
                throw new InternalErrorException(e);
            } finally {
                releaseUsbConnection();
            }
        }

        public UsbEndpoint getInputEndpoint() {
            return findEndpoint(UsbConstants.USB_ENDPOINT_XFER_BULK, UsbConstants.USB_DIR_IN);
        }

        public UsbEndpoint getOutputEndpoint() {
            return findEndpoint(UsbConstants.USB_ENDPOINT_XFER_BULK, UsbConstants.USB_DIR_OUT);
        }

        @Override
        public CcidTransmitter openTransmitter() throws PcscException {
            // Each call makes a new transmitter that shares the one parsed descriptor; the caller
            // closes it.
            return new CcidTransmitter(this, mDescriptorInfo);
        }

        @Override
        public boolean hasT0Support() {
            // Example: protocols 3 gives true here and for T=1; protocols 2 gives false here and
            // true for T=1.
            return (mDescriptorInfo.getProtocols() & 1) != 0;
        }

        @Override
        public boolean hasT1Support() {
            return (mDescriptorInfo.getProtocols() & 2) != 0;
        }
    }
}
