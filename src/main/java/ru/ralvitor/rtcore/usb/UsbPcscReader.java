/*
 * Binds a PC/SC reader to a USB device and gives its physical reader one interface of that device.
 * The connection comes from a counting store that may be shared by several physical readers.
 * acquireUsbConnection and releaseUsbConnection are paired, while getUsbConnection reads the
 * current connection without acquiring. Endpoint lookup scans the interface's endpoints in order.
 */
package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.shared.utility.store.CounterStore;

/**
 * Reader on one interface of a USB device.
 */
public abstract class UsbPcscReader<P extends UsbPcscReader.UsbPhysicalReader> extends AbstractPcscReader<P> {
    private final UsbDevice mUsbDevice;

    protected UsbPcscReader(UsbDevice usbDevice) {
        mUsbDevice = Objects.requireNonNull(usbDevice);
    }

    public UsbDevice getUsbDevice() {
        return mUsbDevice;
    }

    @Override
    public String getReaderNamePrefix() {
        // Every reader of this class shares this prefix unless a subclass overrides it.
        return "Aktiv Ralvitor ECP";
    }

    /**
     * The interface with a connection from the store: each acquire is matched by a release, and
     * the store decides when the device is opened and closed.
     */
    public abstract static class UsbPhysicalReader implements PhysicalReader {
        private final UsbInterface mUsbInterface;
        private final CounterStore<UsbDeviceConnection> mConnectionStore;

        protected UsbPhysicalReader(UsbInterface usbInterface, CounterStore<UsbDeviceConnection> connectionStore) {
            mUsbInterface = Objects.requireNonNull(usbInterface);
            mConnectionStore = Objects.requireNonNull(connectionStore);
        }

        public UsbInterface getUsbInterface() {
            return mUsbInterface;
        }

        public UsbDeviceConnection acquireUsbConnection() throws PcscException {
            // Locking on the store serializes acquire, claim and release with every other physical
            // reader that shares the same store.
            synchronized (mConnectionStore) {
                final UsbDeviceConnection connection = mConnectionStore.acquire();
                // On failure, the release undoes this call's acquire, so a caller does not release
                // after the exception. Passing true to claimInterface lets Android detach a kernel
                // driver from the interface.
                if (connection == null || !connection.claimInterface(mUsbInterface, true)) {
                    mConnectionStore.release();
                    throw new InternalErrorException("Cannot open USB interface " + mUsbInterface.getId());
                }
                return connection;
            }
        }

        /**
         * Pairs with a successful acquireUsbConnection; a failed acquire has already released its
         * own acquire.
         */
        public void releaseUsbConnection() throws PcscException {
            synchronized (mConnectionStore) {
                mConnectionStore.release();
            }
        }

        public UsbDeviceConnection getUsbConnection() {
            synchronized (mConnectionStore) {
                // Reads the store without acquiring, so the count stays unchanged.
                return mConnectionStore.get();
            }
        }

        /**
         * The interrupt IN endpoint, or null when the interface has none.
         */
        public UsbEndpoint getInterruptEndpoint() {
            return findEndpoint(UsbConstants.USB_ENDPOINT_XFER_INT, UsbConstants.USB_DIR_IN);
        }

        /**
         * Returns the first endpoint in interface order that matches both type and direction, or
         * null if none does. For an interface with bulk OUT, bulk IN and interrupt IN endpoints,
         * XFER_INT with DIR_IN yields the third.
         */
        protected UsbEndpoint findEndpoint(int type, int direction) {
            for (int i = 0; i < mUsbInterface.getEndpointCount(); ++i) {
                final UsbEndpoint endpoint = mUsbInterface.getEndpoint(i);
                if (endpoint.getType() == type && endpoint.getDirection() == direction) {
                    return endpoint;
                }
            }
            return null;
        }
    }
}
