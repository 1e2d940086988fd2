/*
 * PC/SC reader backed by one SPI device. Construction builds the SpiPhysicalReader, which talks to
 * the device, and then calls insertCard at once.
 */
package ru.ralvitor.rtcore.spi

import ru.ralvitor.rtcore.reader.AbstractPcscReader
import ru.ralvitor.spi.SpiDevice

class SpiPcscReader(val spiDevice: SpiDevice) : AbstractPcscReader<SpiPhysicalReader>() {
    init {
        injectPhysicalReader(SpiPhysicalReader(spiDevice))
        insertCard()
    }

    override fun getReaderNamePrefix() = "Example Token SPI"
}
