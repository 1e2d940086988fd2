/*
 * Stand-in for the host side of a USB device connection (UsbDeviceConnection, native on a device):
 * transfers, raw descriptors and request waits go to the stand-in reader of the connection's device
 * (CcidStandIn). Extends Robolectric's shadow so that code expecting it still finds it.
 */
package usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;

@Implements(UsbDeviceConnection.class)
public class ShadowCcidUsbDeviceConnection extends ShadowUsbDeviceConnection {
    @RealObject
    private UsbDeviceConnection realConnection;

    /**
     * The request initialized on this connection; its queue() completes before requestWait.
     */
    volatile UsbRequest request;

    CcidStandIn standIn() {
        return CcidStandIn.of(ReflectionHelpers.<UsbDevice>getField(realConnection, "mDevice"));
    }

    @Implementation
    @Override
    protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
        return standIn() != null;
    }

    @Implementation
    protected byte[] getRawDescriptors() {
        final CcidStandIn standIn = standIn();
        return standIn == null ? null : standIn.rawDescriptors();
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        final CcidStandIn standIn = standIn();
        if (standIn == null) {
            return -1;
        }
        return endpoint.getDirection() == UsbConstants.USB_DIR_OUT
                ? standIn.bulkOut(buffer, offset, length) : standIn.bulkIn(buffer, offset, length);
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    @Override
    protected UsbRequest requestWait() {
        return request;
    }
}
