package ru.ralvitor.rtcore.usb

import android.hardware.usb.UsbDevice

import ru.ralvitor.rtcore.utils.ContextCloseable

interface UsbDeviceManager : ContextCloseable {
    /**
     * A device is reported attached once the app may use it.
     */
    interface Listener {
        fun onDeviceAttached(device: UsbDevice)
        fun onDeviceDetached(device: UsbDevice)
    }
}
