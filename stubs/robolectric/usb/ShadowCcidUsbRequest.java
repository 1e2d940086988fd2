/*
 * Stand-in for an interrupt-in request (UsbRequest, native on a device): queue() waits for the next
 * interrupt message of the stand-in reader (CcidStandIn) and fails once the reader is unplugged.
 */
package usb;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(UsbRequest.class)
public class ShadowCcidUsbRequest {
    @RealObject
    private UsbRequest realRequest;

    private CcidStandIn standIn;

    @Implementation
    protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        final ShadowCcidUsbDeviceConnection shadow = Shadow.extract(connection);
        shadow.request = realRequest;
        standIn = shadow.standIn();
        return standIn != null;
    }

    @Implementation
    protected boolean queue(ByteBuffer buffer) {
        try {
            final byte[] message = standIn.nextInterrupt();
            if (message.length == 0 || message.length > buffer.remaining()) {
                return false;
            }
            buffer.put(message);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Implementation
    protected void close() {
        standIn = null;
    }
}
