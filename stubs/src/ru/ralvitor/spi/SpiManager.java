/*
 * Stand-in for the vendor's SPI system service API (getSystemService("spi")), which no registry
 * serves. It declares what the app calls; a device stand-in implements it.
 */
package ru.ralvitor.spi;

import java.io.IOException;
import java.util.List;

public interface SpiManager {
    /**
     * Names of the SPI devices that hold a Ralvitor token.
     */
    List<String> getRalvitorDevices();

    SpiDevice openSpiDevice(String name) throws IOException;
}
