/*
 * Forwards scans from hardware barcode scanners, which report them as broadcast intents, to
 * Flutter. Build.MANUFACTURER selects one profile, and that profile fixes the intent action and
 * extra keys. When Dart starts listening on the event channel, a receiver is registered for that
 * action and each accepted barcode goes to the sink; cancelling unregisters it. getInfo tells Dart
 * over the host channel whether a profile matched. The registered flag keeps registration and
 * unregistration paired, and on ScanWedge devices the profile is synced once, on a background
 * thread, when the plugin is constructed.
 */
package ru.brideno.b2bmark.hardware_scanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import java.util.Locale
import ru.brideno.b2bmark.App
import unnamed.BarcodeSink
import unnamed.ControlEventConfig
import androidx.core.content.ContextCompat
import unnamed.ScanWedgeSync
import unnamed.ScannedBarcode
import unnamed.HardwareScannerInfo
import unnamed.ScannerProfile
import kotlin.concurrent.thread

class HardwareScannerPlugin(private val activity: FragmentActivity, engine: FlutterEngine) :
    HardwareScannerHostApi {
    private var registered = false
    private var eventSink: BarcodeSink? = null

    companion object {
        /**
         * Used by profiles that, once the receiver is registered, broadcast this action with
         * extraEvent set to extraBroadcast.
         */
        val controlEventConfig = ControlEventConfig(
            action = "com.xcheng.scanner.action.CONTROL_DATA_EVENT",
            extraEvent = "extra_data_event",
            extraBroadcast = "BROADCAST_EVENT",
        )

        /**
         * The first profile whose signature set contains the uppercased manufacturer wins, so
         * order matters; two profiles share the same action and extras and differ only in their
         * signatures.
         */
        val profiles: List<ScannerProfile> = listOf(
            *arrayOf(
                // ---------------- ATOL
                ScannerProfile(
                    "ATOL",
                    setOf("ATOL"),
                    "com.xcheng.scanner.action.BARCODE_DECODING_BROADCAST",
                    "EXTRA_BARCODE_DECODING_DATA",
                    controlEvents = controlEventConfig,
                ),

                // ---------------- UROVO
                ScannerProfile(
                    "UROVO",
                    setOf("UROVO", "UBX", "MEFERI"),
                    "android.intent.ACTION_DECODE_DATA",
                    "barcode_string",
                    isScanWedge = true,
                ),

                // ---------------- IDATA
                ScannerProfile(
                    "IDATA",
                    setOf("IDATA"),
                    "android.intent.action.SCANRESULT",
                    "value",
                ),

                // ----------------- MERTECH
                ScannerProfile(
                    "MERTECH",
                    setOf("MOVFAST"),
                    "com.xcheng.scanner.action.BARCODE_DECODING_BROADCAST",
                    "EXTRA_BARCODE_DECODING_DATA",
                    controlEvents = controlEventConfig,
                ),

                // --------------------Point Mobile

                ScannerProfile(
                    "POINTMOBILE",
                    setOf("POINTMOBILE"),
                    "device.scanner.EVENT",
                    "EXTRA_EVENT_DECODE_STRING_VALUE",
                    codeIdExtra = "EXTRA_EVENT_DECODE_VALUE",
                    symbolExtra = "EXTRA_EVENT_DECODE_RESULT",
                ),
            )
        )
    }

    /**
     * Matching is exact membership in the set, not a substring test: "ubx" uppercases to "UBX" and
     * matches, while an unknown manufacturer leaves profile null, which turns off the receiver and
     * all events.
     */
    private val profile: ScannerProfile? = profiles.firstOrNull { candidate ->
        candidate.manufacturerSignature.contains(Build.MANUFACTURER.uppercase(Locale.ROOT))
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) = handleBarcodeIntent(intent)
    }

    /**
     * Dart's listen and cancel drive receiver registration, so broadcasts are handled only while a
     * sink is attached.
     */
    private val streamHandler = object : HardwareScannerEventApi() {
        override fun onListen(arguments: Any?, sink: BarcodeSink) {
            eventSink = sink
            registerReceiver()
        }

        override fun onCancel(arguments: Any?) {
            eventSink = null
            unregisterReceiver()
        }
    }

    init {
        HardwareScannerHostApi.Companion.setUpChannel(engine.dartExecutor.binaryMessenger, this, "")
        HardwareScannerEventApi.setUpChannel(engine.dartExecutor.binaryMessenger, streamHandler)

        // ScanWedge devices get their profile synced on a background thread
        profile?.takeIf { it.isScanWedge }?.let {
            thread(name = "ScanWedgeProfile") {
                ScanWedgeSync(activity).sync()
            }
        }
    }

    override fun getInfo(): HardwareScannerInfo {
        if (profile != null) {
            App.logger.d("\u26a1\ufe0f supported Build.MANUFACTURER", "it's ${profile.manufacturer} (${Build.MANUFACTURER})")
        } else {
            App.logger.d("\u26a1\ufe0f unsupported Build.MANUFACTURER", "it's ${Build.MANUFACTURER}")
        }
        return HardwareScannerInfo(
            profile != null,
            profile?.manufacturer
        )
    }

    private fun handleBarcodeIntent(intent: Intent) {
        val profile = profile ?: return

        // When a profile names a result extra, a false value drops the scan; if the extra is
        // absent it defaults to true and the scan goes through.
        profile.symbolExtra?.let { key ->
            if (!intent.getBooleanExtra(key, true)) return
        }

        val value = intent.getStringExtra(profile.extraData) ?: return
        // Empty and one-character values are ignored, so "A" is dropped but "AB" is sent.
        if (value.length <= 1) return

        // The code-id bytes are read only for profiles that define codeIdExtra; for the others the
        // field is null.
        val code = ScannedBarcode(
            value,
            profile.codeIdExtra?.let { intent.getByteArrayExtra(it) },
        )
        eventSink?.send(code)
    }

    private fun registerReceiver() {
        if (registered) return
        profile?.let { profile ->
            val intentFilter = IntentFilter(profile.action)
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
            // Registered as exported so broadcasts sent by other apps can reach the receiver.
            ContextCompat.registerReceiver(
                activity,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_EXPORTED
            )
            registered = true
            // Only after the receiver is in place do profiles with control events send their
            // control broadcast.
            profile.controlEvents?.also {
                activity.sendBroadcast(
                    Intent(it.action).putExtra(it.extraEvent, it.extraBroadcast)
                )
            }
        }
    }

    private fun unregisterReceiver() {
        if (!registered) return
        // The flag is cleared before the call, so even if unregistering throws, a later listen can
        // register again; the exception is swallowed.
        registered = false
        try {
            activity.unregisterReceiver(receiver)
        } catch (ignored: Throwable) {
        }
    }

}
