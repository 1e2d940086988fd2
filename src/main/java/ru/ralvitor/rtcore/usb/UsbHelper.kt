/*
 * Detects USB smart card readers by matching an interface's class, subclass and protocol against
 * the CCID class with subclass and protocol zero; a device qualifies as soon as any one of its
 * interfaces matches.
 */
package ru.ralvitor.rtcore.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface

private const val SUBCLASS = 0
private const val PROTOCOL = 0
private const val CLASS = UsbConstants.USB_CLASS_CSCID

// USB smart card (CCID) interface class
fun UsbDevice.hasSmartCardInterface(): Boolean {
    for (i in 0 until this.interfaceCount) {
        if (getInterface(i).isSmartCardInterface()) {
            return true
        }
    }
    return false
}

fun UsbInterface.isSmartCardInterface(): Boolean {
    return interfaceClass == CLASS &&
        interfaceSubclass == SUBCLASS &&
        interfaceProtocol == PROTOCOL
}
