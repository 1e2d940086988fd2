/*
 * Stand-in for the system's USB permission dialog (UsbManager.requestPermission goes to the system
 * service on a device): the user grants it, and the result comes back through the app's
 * PendingIntent with EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED, as the system sends it.
 */
package usb;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

@Implements(UsbManager.class)
public class ShadowCcidUsbManager extends ShadowUsbManager {
    @Implementation
    protected void requestPermission(UsbDevice device, PendingIntent pendingIntent) {
        grantPermission(device);
        try {
            pendingIntent.send(RuntimeEnvironment.getApplication(), 0, new Intent()
                    .putExtra(UsbManager.EXTRA_DEVICE, device)
                    .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }
}
