// Stand-in for the host's RFCOMM connections to Bluetooth devices: Robolectric's BluetoothDevice
// shadow hands out one socket for the whole process, which cannot connect again once closed. Here
// each connection gets a fresh socket whose far end is the stand-in reader at the device's address
// (BtReader), or one that fails to connect when no reader there is on.
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

@Implements(BluetoothDevice.class)
public class ShadowRfcommBluetoothDevice extends ShadowBluetoothDevice {
    @RealObject
    private BluetoothDevice device;

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        return BtReader.open(device.getAddress());
    }
}
