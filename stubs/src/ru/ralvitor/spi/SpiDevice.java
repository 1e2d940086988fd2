/*
 * Stand-in for the vendor's SPI device API (an open spidev bus), which no registry serves. It
 * declares what the app calls; a device stand-in implements it.
 */
package ru.ralvitor.spi;

import java.io.IOException;

public interface SpiDevice {
    void setBitJustification(int justification);

    void setMode(int mode);

    void setBitsPerWord(int bitsPerWord);

    void setDelay(int delayMicros);

    void setFrequency(int frequencyHz);

    /**
     * Full-duplex: clocks out length bytes of tx while reading length bytes into rx.
     */
    void transfer(byte[] tx, byte[] rx, int length);

    void write(byte[] buffer, int length);

    void read(byte[] buffer, int length);

    void close() throws IOException;
}
