/*
 * Opens every Ralvitor SPI device that the SpiManager lists, in an IO coroutine that starts at
 * construction. Each opened device is added to a set on the main thread and reported to the
 * listener as found. Devices that fail to open are logged and skipped, so the listener never hears
 * of them. Close waits for that opening job, then closes each device on IO, reports it lost and
 * empties the set.
 */
package ru.ralvitor.rtcore.spi.device

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.spi.SpiDevice
import ru.ralvitor.spi.SpiManager

internal class SpiDeviceManagerImpl(
    private val spiManager: SpiManager,
    private val listener: SpiDeviceManager.Listener,
    mainScope: CoroutineScope
) : SpiDeviceManager {

    private fun foundDevicesMessage(devices: List<String>) =
        "Found ${devices.size} SPI Rutokens: ${devices.joinToString()}"

    private fun cannotOpenDeviceMessage(device: String) = "Cannot open SPI Ralvitor $device"

    private fun noDevicesFoundMessage() = "SPI Rutokens not found"

    private fun cannotCloseDeviceMessage(device: SpiDevice) = "Cannot close SPI Ralvitor $device"

    private val spiDevices = mutableSetOf<SpiDevice>()

    /**
     * GlobalScope is not tied to mainScope, so cleanup is not cancelled along with it.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun close(context: Context) {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // Joining first makes a close that arrives while devices are still opening wait until
            // all are registered, so none is missed.
            initDevicesJob.join()
            for (device in spiDevices) {
                try {
                    withContext(Dispatchers.IO) {
                        device.close()
                    }
                } catch (e: IOException) {
                    Logger.w(SpiDeviceManagerImpl::class.simpleName, e) {
                        cannotCloseDeviceMessage(device)
                    }
                }
                // The loss is reported even when closing threw, keeping the listener in step with
                // the set that is about to be cleared.
                listener.onSpiDeviceLost(device)
            }
            spiDevices.clear()
        }
    }

    /**
     * Launched while the instance is constructed; close only joins this job, it never cancels it.
     */
    private val initDevicesJob: Job =
        mainScope.launch(Dispatchers.IO) {
            val ralvitorDevices = spiManager.ralvitorDevices
            if (ralvitorDevices.isNotEmpty()) {
                Logger.d(SpiDeviceManagerImpl::class.simpleName) {
                    foundDevicesMessage(ralvitorDevices)
                }
            } else {
                Logger.d(SpiDeviceManagerImpl::class.simpleName) { noDevicesFoundMessage() }
            }
            ralvitorDevices.forEach {
                val spiDevice: SpiDevice
                try {
                    spiDevice = spiManager.openSpiDevice(it) // might throw IOException
                } catch (e: IOException) {
                    Logger.w(SpiDeviceManagerImpl::class.simpleName, e) {
                        cannotOpenDeviceMessage(it)
                    }
                    // A failed open drops only this device; the rest of the list is still tried.
                    return@forEach
                }
                // Registration and notification switch to the main thread so spiDevices stays
                // single-threaded, even once the scope is cancelled, so close still finds the device.
                withContext(Dispatchers.Main + NonCancellable) {
                    spiDevices.add(spiDevice)
                    listener.onSpiDeviceFound(spiDevice)
                }
            }
        }
}
