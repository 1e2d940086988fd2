/*
 * Flutter host activity that, once the engine is configured, wires the native side to Dart in a
 * fixed order: generated plugins first, then the certificate message handlers, activity
 * registration and its channel, then the media and hardware scanner plugins, and finally a log
 * line with the start time.
 */
package ru.brideno.b2bmark

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.text.SimpleDateFormat
import java.util.Calendar
import ru.brideno.b2bmark.hardware_scanner.HardwareScannerPlugin
import unnamed.ActivityChannelPlugin
import unnamed.ActivityRegistry
import unnamed.ZalteVioCertificateService
import unnamed.ZalteVioNativeApiSetup
import unnamed.HostActivity
import unnamed.MediaPipePlugin

class MainActivity : FlutterFragmentActivity(), HostActivity {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        ZalteVioNativeApiSetup.instance.setUpMessageHandlers(
            flutterEngine.dartExecutor.binaryMessenger,
            ZalteVioCertificateService()
        )
        ActivityRegistry.register(this)
        ActivityChannelPlugin(this).attach(flutterEngine.dartExecutor.binaryMessenger)
        // Both plugin constructors take the engine and register their own channels; the scanner
        // plugin does this in its init block, so nothing else needs to keep a reference to it.
        MediaPipePlugin(this, flutterEngine)
        HardwareScannerPlugin(this, flutterEngine)

        // The pattern is formatted in the device's default locale and time zone.
        App.logger.d(
            "\u26a1 Main Started in", SimpleDateFormat(
                "yyyy-MM-dd HH:mm"
            ).format(Calendar.getInstance().time)
        )
    }
}
