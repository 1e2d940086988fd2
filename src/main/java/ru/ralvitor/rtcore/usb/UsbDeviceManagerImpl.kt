/*
 * Watches USB devices that pass hasSmartCardInterface, asks the user for permission one device at
 * a time, and reports attached and detached devices to the listener. Devices found at construction
 * and devices from attach broadcasts are put on a blocking queue. A coroutine on a single-thread
 * dispatcher takes each request, calls requestPermission on the main thread, then suspends on a
 * one-slot channel until the receiver sees the permission result. A granted result calls
 * onDeviceAttached. A detach broadcast drops queued requests for that device and calls
 * onDeviceDetached. close tears everything down, and no code path starts the loop again.
 */
package ru.ralvitor.rtcore.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build.VERSION_CODES.S

import androidx.core.content.ContextCompat

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.getParcelableExtraCompat
import ru.ralvitor.shared.utility.isAndroidAtLeast

/**
 * Custom action set on the PendingIntent given to requestPermission, so the receiver can tell
 * permission results apart from attach and detach broadcasts.
 */
internal const val ACTION_USB_PERMISSION = "ru.ralvitor.rtcore.usb.UsbDeviceManager.action.USB_PERMISSION"

/**
 * From Android 12 (S) a PendingIntent must declare its mutability. FLAG_MUTABLE lets the system
 * add EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to the result intent; older versions use no flag.
 */
internal val PERMISSION_REQUEST_FLAGS: Int =
    if (isAndroidAtLeast(S)) PendingIntent.FLAG_MUTABLE
    else 0

internal val INTENT_FILTER: IntentFilter = IntentFilter().apply {
    addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
    addAction(ACTION_USB_PERMISSION)
    addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
}

/**
 * Returns null and logs a warning when the system has no USB service.
 */
val Context.usbManager: UsbManager?
    get() = (getSystemService(Context.USB_SERVICE) as? UsbManager).also {
        if (it == null) {
            Logger.w(UsbDeviceManager::class.simpleName) {
                "Ralvitor will not be reachable via USB: UsbManager not found"
            }
        }
    }

/**
 * Constructing an instance at once registers the receiver and starts the request loop; close must
 * be called to stop both.
 */
class UsbDeviceManagerImpl(
    context: Context,
    private val usbManager: UsbManager,
    private val listener: UsbDeviceManager.Listener,
    private val mainScope: CoroutineScope
) : UsbDeviceManager {
    /**
     * A dedicated thread, because the loop blocks it inside take while the queue is empty.
     */
    private val requestPermissionsDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Filled from the main thread by the receiver and init, and drained on the loop thread.
     */
    private val pendingPermissionRequests = LinkedBlockingQueue<PendingPermissionRequest>()
    /**
     * The single slot keeps a result that arrives before the loop reaches receive, so receive then
     * returns at once.
     */
    private val usbPermissionCompleted = Channel<Unit>(1)

    private val permissionIntent = Intent(ACTION_USB_PERMISSION).setPackage(context.applicationContext.packageName)
    /**
     * Property initializers run in order, so the receiver and the loop both exist before init
     * queues the devices that are already connected.
     */
    private val broadcastReceiver = registerBroadcastReceiver(context.applicationContext)
    private var requestPermissionsJob: Job? = launchRequestPermissionsJob()

    /**
     * Devices plugged in before registration never send an attach broadcast, so they are queued
     * here.
     */
    init {
        usbManager.deviceList.values
            .filter { it.hasSmartCardInterface() }
            .forEach { device -> enqueuePermissionRequest(context.applicationContext, device) }
    }

    private fun attachDevice(device: UsbDevice) = listener.onDeviceAttached(device)

    private fun detachDevice(device: UsbDevice) = listener.onDeviceDetached(device)

    private fun enqueuePermissionRequest(context: Context, device: UsbDevice) {
        // The same request code and intent are used for every device; the receiver reads the
        // device back from EXTRA_DEVICE.
        pendingPermissionRequests.add(
            PendingPermissionRequest(
                PendingIntent.getBroadcast(context, 0, permissionIntent, PERMISSION_REQUEST_FLAGS)!!,
                device
            )
        )
    }

    private fun launchRequestPermissionsJob(): Job =
        mainScope.launch(requestPermissionsDispatcher) {
            while (isActive) {
                // Interruptible, so close's cancel ends a take that waits on an empty queue.
                val request = runInterruptible { pendingPermissionRequests.take() }
                val intent = request.pendingIntent
                val device = request.usbDevice
                Logger.d(UsbDeviceManager::class.simpleName) {
                    "Requesting usb permission for device ${device.deviceName}"
                }
                // requestPermission runs on the main thread, while the loop thread only waits.
                withContext(Dispatchers.Main) {
                    usbManager.requestPermission(device, intent)
                }
                // Wait for the permission result before handling the next request
                usbPermissionCompleted.receive()
            }
        }

    private fun registerBroadcastReceiver(context: Context): BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                Logger.d(UsbDeviceManager::class.simpleName) { "onReceive($intent)" }
                val action = intent.action
                // Broadcasts with no device extra, or for a device that fails
                // hasSmartCardInterface, are ignored.
                val device = intent.getParcelableExtraCompat(UsbManager.EXTRA_DEVICE, UsbDevice::class.java) ?: return
                if (!device.hasSmartCardInterface()) return

                if (ACTION_USB_PERMISSION == action) {
                    // trySend never suspends the main thread. It fails if the slot is already full
                    // or close has cancelled the channel.
                    val result = usbPermissionCompleted.trySend(Unit)
                    if (!result.isSuccess) {
                        Logger.e(UsbDeviceManager::class.simpleName) {
                            "Failed to send permission request completion event due to unexpected state, " +
                                "result: $result"
                        }
                    }
                    // Only granted devices are reported; a denied device is asked about again only
                    // after it is attached again.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        attachDevice(device)
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
                    enqueuePermissionRequest(receiverContext, device)
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                    // Removes requests still waiting for this device. For example, a queue of [A,
                    // B] becomes [A] when B detaches. A prompt that is already showing is not
                    // affected.
                    pendingPermissionRequests.removeIf { request -> request.usbDevice == device }
                    detachDevice(device)
                }
            }
        }.also { ContextCompat.registerReceiver(context, it, INTENT_FILTER, ContextCompat.RECEIVER_NOT_EXPORTED) }

    private fun unregisterBroadcastReceiver(context: Context) = context.unregisterReceiver(broadcastReceiver)

    /**
     * The receiver is unregistered first, so no broadcast can touch the queue or the channel
     * during teardown.
     */
    override fun close(context: Context) {
        val applicationContext = context.applicationContext
        unregisterBroadcastReceiver(applicationContext)
        // Every device still listed is reported as detached, including devices that were never
        // reported as attached.
        usbManager.deviceList.values.forEach { device -> detachDevice(device) }
        pendingPermissionRequests.clear()
        // Cancelling interrupts a blocked take through runInterruptible, or ends a suspended
        // receive.
        requestPermissionsJob?.cancel()
        requestPermissionsJob = null
        requestPermissionsDispatcher.close()
        usbPermissionCompleted.cancel()
    }
}
