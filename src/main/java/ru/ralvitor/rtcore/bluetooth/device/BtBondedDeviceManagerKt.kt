@file:JvmName("BtBondedDeviceManagerKt")

package ru.ralvitor.rtcore.bluetooth.device

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build

import ru.ralvitor.rtcore.utils.hasPermission
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.isAndroidAtLeast

/**
 * Bluetooth Classic devices whose name starts with this prefix are treated as Ralvitor; matching is
 * case-sensitive.
 */
private const val RALVITOR_BT_NAME_PREFIX = "Ralvitor ECP BT"

/**
 * Actions handled by the receiver in BtBondedDeviceManager; adding one here without a branch there
 * has no effect.
 */
internal val INTENT_FILTER = IntentFilter().apply {
    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
    addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
    addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
}

/**
 * Returns null when Bluetooth is unusable, logging a warning in each case.
 */
internal val Context.bluetoothManager: BluetoothManager?
    get() {
        // Below Android 12 the BLUETOOTH permission is required
        if (!isAndroidAtLeast(Build.VERSION_CODES.S) &&
            !hasPermission(Manifest.permission.BLUETOOTH)
        ) {
            Logger.w(BtBondedDeviceManager::class.simpleName) {
                "Ralvitor will not be reachable via bluetooth: ${Manifest.permission.BLUETOOTH} is not granted"
            }
            return null
        }
        return getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager ?: run {
            Logger.w(BtBondedDeviceManager::class.simpleName) {
                "Ralvitor will not be reachable via Bluetooth: BluetoothManager not found"
            }
            return null
        }
    }

@get:SuppressLint("MissingPermission")
internal val BluetoothDevice.isRalvitorBluetoothClassic: Boolean
    get() {
        if (type != BluetoothDevice.DEVICE_TYPE_CLASSIC) {
            return false
        }
        // A null name means the device cannot be identified, so it is never matched.
        if (name == null) {
            Logger.w(BtBondedDeviceManager::class.simpleName) {
                "Skipping device at $address because its name could not be retrieved."
            }
            return false
        }
        return name.startsWith(RALVITOR_BT_NAME_PREFIX)
    }
