/*
 * Tracks bonded Bluetooth Classic devices whose name matches the Ralvitor prefix, keeping one
 * BtBondedDeviceImpl per address. The tracking starts from the adapter's current state and is then
 * kept current by a broadcast receiver, which reacts to adapter on/off, bond and ACL disconnect
 * broadcasts. On Android 12 and later, both the initial scan and the receiver registration wait
 * for BLUETOOTH_CONNECT. Adapter off and close remove entries through coroutines on mainScope. The
 * manager listens to every tracker it creates and relays their connect and disconnect events to
 * the listener it was given.
 */
package ru.ralvitor.rtcore.bluetooth.device

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.core.content.ContextCompat

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.rtcore.utils.hasPermission
import ru.ralvitor.rtcore.utils.runWithPermission
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.getParcelableExtraCompat
import ru.ralvitor.shared.utility.isAndroidAtLeast

/**
 * Bluetooth Classic devices whose name starts with this prefix are treated as Ralvitor; matching is
 * case-sensitive.
 */
private const val RALVITOR_BT_NAME_PREFIX = "Ralvitor ECP BT"

/**
 * The receiver's when handles exactly these four actions; both ACL actions share one branch.
 */
internal val INTENT_FILTER = IntentFilter().apply {
    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
    addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
    addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
}

/**
 * Returns null after a warning below Android 12 without BLUETOOTH, or when the service is missing
 * or is not a BluetoothManager; from Android 12 on no permission is checked here.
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

/**
 * Dual-mode and LE devices also return false, because only DEVICE_TYPE_CLASSIC passes the first
 * check.
 */
@get:SuppressLint("MissingPermission")
internal val BluetoothDevice.isRalvitorBluetoothClassic: Boolean
    get() {
        if (type != BluetoothDevice.DEVICE_TYPE_CLASSIC) {
            return false
        }
        if (name == null) {
            Logger.w(BtBondedDeviceManager::class.simpleName) {
                "Skipping device at $address because its name could not be retrieved."
            }
            return false
        }
        return name.startsWith(RALVITOR_BT_NAME_PREFIX)
    }

/**
 * Tracks bonded Ralvitor Bluetooth Classic devices by address and forwards their connect and
 * disconnect events to listener.
 */
internal class BtBondedDeviceManager(
    private val bluetoothAdapter: BluetoothAdapter,
    private val listener: BtBondedDevice.Listener,
    context: Context,
    private val mainScope: CoroutineScope
) : BtBondedDevice.Listener, ContextCloseable {

    /**
     * Keyed by device address; a concurrent map because IO coroutines remove and read entries
     * while receiver callbacks on the main thread add them.
     */
    private val bondedDevices = ConcurrentHashMap<String, BtBondedDevice>()

    /**
     * Job returned by runWithPermission; close cancels it.
     */
    private var runWithPermissionJob: Job? = null
    /**
     * Set only once registration has happened; it stays null if BLUETOOTH_CONNECT is never
     * granted, and close then skips unregistering.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    init {
        val applicationContext = context.applicationContext
        // From Android 12, reading bonded devices and their names needs BLUETOOTH_CONNECT, so the
        // scan and the receiver wait for it; older versions run both at once.
        if (isAndroidAtLeast(Build.VERSION_CODES.S)) {
            runWithPermissionJob =
                mainScope.runWithPermission(applicationContext, Manifest.permission.BLUETOOTH_CONNECT) {
                    Logger.d(BtBondedDeviceManager::class.simpleName) {
                        "Permission granted: ${Manifest.permission.BLUETOOTH_CONNECT}"
                    }
                    onBluetoothAdapterStateChanged(bluetoothAdapter.isEnabled)
                    broadcastReceiver = registerBroadcastReceiver(applicationContext)
                }
        } else {
            onBluetoothAdapterStateChanged(bluetoothAdapter.isEnabled)
            broadcastReceiver = registerBroadcastReceiver(applicationContext)
        }
    }

    /**
     * Snapshots the values with toList; each removal runs later in a coroutine, so the map is
     * still populated when this returns.
     */
    private fun clearBondedDevices() {
        bondedDevices.values.toList().forEach { onBluetoothDeviceUnbonded(it.bluetoothDevice) }
    }

    @SuppressLint("MissingPermission")
    private fun onBluetoothAdapterStateChanged(isEnabled: Boolean) {
        if (isEnabled) {
            // Each bonded device that passes isRalvitorBluetoothClassic gets a new tracker through
            // onBluetoothDeviceBonded.
            bluetoothAdapter.bondedDevices.forEach {
                if (it.isRalvitorBluetoothClassic) onBluetoothDeviceBonded(it)
            }
        } else {
            clearBondedDevices()
        }
    }

    /**
     * Any existing entry for the same address is overwritten; the manager is added as listener
     * before initialize, so events from then on are relayed.
     */
    private fun onBluetoothDeviceBonded(device: BluetoothDevice) {
        val bondedDevice = BtBondedDeviceImpl(device)
        bondedDevices[device.address] = bondedDevice
        bondedDevice.addListener(this)
        bondedDevice.initialize()
    }

    private fun onBluetoothDeviceUnbonded(device: BluetoothDevice) {
        // Removal and close run on a coroutine, so the entry stays in the map until it runs; an
        // untracked address does nothing. It starts and runs even when the scope is cancelled
        // right after, as on finalize.
        mainScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
            withContext(NonCancellable) { bondedDevices.remove(device.address)?.close() }
        }
    }

    /**
     * Uses the application context passed from init, and RECEIVER_EXPORTED so that system
     * Bluetooth broadcasts are delivered.
     */
    private fun registerBroadcastReceiver(context: Context): BroadcastReceiver {
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.d(BtBondedDeviceManager::class.simpleName) { "onReceive($intent)" }
                when (intent.action) {
                    // A missing EXTRA_STATE defaults to STATE_ON and triggers a rescan;
                    // STATE_TURNING_ON and any other state are ignored.
                    BluetoothAdapter.ACTION_STATE_CHANGED -> when (
                        intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.STATE_ON
                        )
                    ) {
                        BluetoothAdapter.STATE_ON ->
                            onBluetoothAdapterStateChanged(true)
                        // Both TURNING_OFF and OFF clear, so one switch-off can queue two removals
                        // per address; the second remove finds nothing and returns null, so close
                        // is skipped.
                        BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF ->
                            onBluetoothAdapterStateChanged(false)
                    }
                    BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                        // A bond-state broadcast without EXTRA_DEVICE throws inside onReceive.
                        val device = intent.getParcelableExtraCompat(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )!!
                        if (device.isRalvitorBluetoothClassic) {
                            // A missing EXTRA_BOND_STATE defaults to BOND_NONE and unbonds;
                            // BOND_BONDING is ignored.
                            when (
                                intent.getIntExtra(
                                    BluetoothDevice.EXTRA_BOND_STATE,
                                    BluetoothDevice.BOND_NONE
                                )
                            ) {
                                BluetoothDevice.BOND_BONDED -> onBluetoothDeviceBonded(device)
                                BluetoothDevice.BOND_NONE -> onBluetoothDeviceUnbonded(device)
                            }
                        }
                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED,
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        val device = intent.getParcelableExtraCompat(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )!!
                        if (device.isRalvitorBluetoothClassic) {
                            // Only tracked addresses react; for an unknown address the lookup is
                            // null and nothing happens.
                            mainScope.launch(Dispatchers.IO) {
                                bondedDevices[device.address]?.breakConnectionAndBeginReestablishing()
                            }
                        }
                    }
                }
            }
        }
        ContextCompat.registerReceiver(context, receiver, INTENT_FILTER, ContextCompat.RECEIVER_EXPORTED)
        return receiver
    }

    private fun unregisterBroadcastReceiver(context: Context) {
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * The permission job is cancelled before unregistering, since its grant block is what
     * registers the receiver and sets broadcastReceiver; tracked devices are then queued for
     * removal and close.
     */
    override fun close(context: Context) {
        runWithPermissionJob?.cancel()
        val applicationContext = context.applicationContext
        unregisterBroadcastReceiver(applicationContext)
        clearBondedDevices()
    }

    // Listener
    override fun onBondedDeviceConnected(device: BtBondedDevice) {
        listener.onBondedDeviceConnected(device)
    }

    /**
     * A null device is passed through as is.
     */
    override fun onBondedDeviceDisconnected(device: BtBondedDevice?) {
        listener.onBondedDeviceDisconnected(device)
    }
}
