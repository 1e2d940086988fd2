package ru.ralvitor.rtcore.spi.device

import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.spi.SpiDevice

interface SpiDeviceManager : ContextCloseable {
    /**
     * SpiDeviceManagerImpl invokes both callbacks on the main dispatcher.
     */
    interface Listener {
        fun onSpiDeviceFound(spiDevice: SpiDevice)
        fun onSpiDeviceLost(spiDevice: SpiDevice)
    }
}
