/*
 * Stand-in for the vendor's `spi` system service (ru.ralvitor.spi.SpiManager): the devices on the
 * SPI bus by name. register() makes it the application's `spi` system service and grants
 * android.permission.USE_SPI, as the vendor's system image does.
 */
package ru.ralvitor.spi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpiService implements SpiManager {
    private final Map<String, SpiDevice> devices = new LinkedHashMap<>();

    /**
     * The application's `spi` service, registered on the first call.
     */
    public static SpiService register(Application application) {
        Object service = application.getSystemService("spi");
        if (service == null) {
            service = new SpiService();
            shadowOf(application).setSystemService("spi", service);
            shadowOf(application).grantPermissions("android.permission.USE_SPI");
        }
        return (SpiService) service;
    }

    /**
     * Puts a device on the bus; returns its name.
     */
    public synchronized String add(SpiDevice device) {
        String name = "spidev0." + devices.size();
        devices.put(name, device);
        return name;
    }

    @Override
    public synchronized List<String> getRalvitorDevices() {
        return new ArrayList<>(devices.keySet());
    }

    @Override
    public synchronized SpiDevice openSpiDevice(String name) throws IOException {
        SpiDevice device = devices.get(name);
        if (device == null) {
            throw new IOException("No SPI device " + name);
        }
        return device;
    }
}
