/*
 * Looks up the SPI system service for a context and returns it only when hasPermission reports
 * USE_SPI as granted. Otherwise it logs a warning and returns null. It also declares the closeable
 * manager interface, whose listener is told which devices were found and lost.
 */
package ru.ralvitor.rtcore.spi.device

import android.content.Context

import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.rtcore.utils.hasPermission
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.spi.SpiDevice
import ru.ralvitor.spi.SpiManager

private fun spiServiceNotFoundMessage() =
    "Ralvitor will not be reachable via SPI: SPI system service not found"

private fun spiPermissionNotGrantedMessage() =
    "Ralvitor will not be reachable via SPI: android.permission.USE_SPI is not granted"

private const val SPI_PERMISSION = "android.permission.USE_SPI"

const val SPI_SYSTEM_SERVICE = "spi"

internal fun Context.getSpiManager(): SpiManager? {
    val spiManager = getSystemService(SPI_SYSTEM_SERVICE)
    if (spiManager == null) {
        Logger.w(SpiDeviceManager::class.simpleName) {
            spiServiceNotFoundMessage()
        }
        return null
    }
    if (!hasPermission(SPI_PERMISSION)) {
        Logger.w(SpiDeviceManager::class.simpleName) {
            spiPermissionNotGrantedMessage()
        }
        return null
    }
    // The cast assumes the object registered under the "spi" name is a SpiManager; any other type
    // throws ClassCastException here.
    return spiManager as SpiManager
}

interface SpiDeviceManager : ContextCloseable {
    interface Listener {
        fun onSpiDeviceFound(spiDevice: SpiDevice)
        fun onSpiDeviceLost(spiDevice: SpiDevice)
    }
}
