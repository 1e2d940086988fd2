/*
 * Keeps the SPI-backed readers in step with SPI device discovery callbacks. A found device gets a
 * new SpiPcscReader. A lost device has every reader bound to it removed. open returns a plain
 * Handle for the given reader.
 */
package ru.ralvitor.rtcore.spi

import ru.ralvitor.rtcore.handle.Handle
import ru.ralvitor.rtcore.reader.AllPcscReaderManager
import ru.ralvitor.rtcore.reader.DefaultPcscReaderManager
import ru.ralvitor.rtcore.reader.PcscReader
import ru.ralvitor.rtcore.spi.device.SpiDeviceManager
import ru.ralvitor.shared.utility.LazyString
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.spi.SpiDevice

class SpiPcscReaderManager : DefaultPcscReaderManager<SpiPcscReader>(), SpiDeviceManager.Listener {

    override fun open(allPcscReaderManager: AllPcscReaderManager, reader: PcscReader, shareMode: Handle.ShareMode,
                      preferredProtocols: Int): Handle {
        return Handle.getInstance(allPcscReaderManager, reader, shareMode, preferredProtocols)
    }

    override fun onSpiDeviceFound(spiDevice: SpiDevice) {
        Logger.d(SpiPcscReaderManager::class.simpleName, LazyString { "onSpiDeviceFound: $spiDevice" })
        try {
            // Building the reader already exchanges blocks with the device, so a failure is logged
            // and that device is skipped instead of escaping the callback.
            addReader(SpiPcscReader(spiDevice))
        } catch (e: Exception) {
            Logger.e(SpiPcscReaderManager::class.simpleName, e, LazyString { "Cannot add SPI reader" })
        }
    }

    override fun onSpiDeviceLost(spiDevice: SpiDevice) {
        Logger.d(SpiPcscReaderManager::class.simpleName, LazyString { "onSpiDeviceLost: $spiDevice" })
        removeReaders { reader -> reader.spiDevice == spiDevice }
    }
}
