@file:JvmName("UsbDeviceManagerImplKt")

package ru.ralvitor.rtcore.usb

import android.app.PendingIntent
import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build.VERSION_CODES.S

import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.isAndroidAtLeast

internal const val ACTION_USB_PERMISSION = "ru.ralvitor.rtcore.usb.UsbDeviceManager.action.USB_PERMISSION"

/**
 * From Android 12 PendingIntents must state mutability; mutable is required here so the system can
 * fill in the result extras.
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
 * Null when the USB service is unavailable, after logging a warning.
 */
val Context.usbManager: UsbManager?
    get() = (getSystemService(Context.USB_SERVICE) as? UsbManager).also {
        if (it == null) {
            Logger.w(UsbDeviceManager::class.simpleName) {
                "Ralvitor will not be reachable via USB: UsbManager not found"
            }
        }
    }
