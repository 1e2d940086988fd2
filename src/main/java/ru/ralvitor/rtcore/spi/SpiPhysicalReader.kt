/*
 * Sets up an SPI device for a reader that supports T=1 only. It applies fixed start-up settings
 * and reads the card's CIP through a temporary transmitter. It then reconfigures the device from
 * the CIP timing values and keeps one transport and IFSC. Every openTransmitter call builds a new
 * SpiTransmitter on that shared transport.
 */
package ru.ralvitor.rtcore.spi

import ru.ralvitor.rtcore.reader.PhysicalReader
import ru.ralvitor.rtcore.spi.device.SpiPhysicalTransport
import ru.ralvitor.rtcore.spi.tpdut1ex.Cip
import ru.ralvitor.rtcore.spi.tpdut1ex.TpduT1Ex
import ru.ralvitor.shared.utility.LazyString
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.spi.SpiDevice

class SpiPhysicalReader(spiDevice: SpiDevice) : PhysicalReader {
    private val spiTransport: SpiPhysicalTransport
    private val ifsc: Int

    override fun hasT0Support() = false
    override fun hasT1Support() = true

    init {
        spiDevice.setBitJustification(0)
        spiDevice.setMode(0)
        spiDevice.setBitsPerWord(8)
        spiDevice.setDelay(200)
        spiDevice.setFrequency(1000000)

        // The transmitter's constructor already resynchronises and negotiates IFSD with the
        // default IFSC before the CIP request; use closes it afterwards.
        val cip: Cip = SpiTransmitter(SpiPhysicalTransport(spiDevice), TpduT1Ex.DEFAULT_IFSC).use {
            it.readCip()
        }

        Logger.d(SpiPhysicalReader::class.simpleName, LazyString { "CIP was read successfully: $cip" })

        spiDevice.setDelay(cip.physicalLayerParams.segtMicros)
        // Converts kHz to Hz, e.g. 1000 gives 1000000, the start-up value.
        spiDevice.setFrequency(cip.physicalLayerParams.mcfKHz * 1000)
        spiTransport = SpiPhysicalTransport(spiDevice,
                cip.physicalLayerParams.mpotMultiplier.toLong() * 100, cip.dataLayerParams.bwtMillis)

        ifsc = cip.dataLayerParams.ifsc
    }

    override fun openTransmitter(): SpiTransmitter {
        return SpiTransmitter(spiTransport, ifsc)
    }
}
