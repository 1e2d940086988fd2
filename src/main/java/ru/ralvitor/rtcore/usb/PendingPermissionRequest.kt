/*
 * Holds a permission PendingIntent paired with the USB device it asks about.
 */
package ru.ralvitor.rtcore.usb

import android.app.PendingIntent
import android.hardware.usb.UsbDevice

internal data class PendingPermissionRequest(
    val pendingIntent: PendingIntent,
    val usbDevice: UsbDevice,
)
