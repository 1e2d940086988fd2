/*
 * Base for the Dart-facing barcode event stream, where setUpChannel binds an implementation to a
 * Flutter EventChannel through an adapter and the scanner event codec.
 */
package ru.brideno.b2bmark.hardware_scanner

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import unnamed.ScannerEventCodec
import unnamed.ScannerEventStreamHandler
import unnamed.ScannerStreamHandlerAdapter

abstract class HardwareScannerEventApi : ScannerEventStreamHandler {
    companion object {
        fun setUpChannel(
            binaryMessenger: BinaryMessenger,
            api: HardwareScannerEventApi,
            messageChannelSuffix: String = ""
        ) {
            // An empty suffix keeps the base channel name; the suffix "main" would give a name
            // ending in "codes.main", so different suffixes produce separate channels.
            val channelName = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            val handler = ScannerStreamHandlerAdapter(api)
            EventChannel(
                binaryMessenger,
                "dev.flutter.pigeon.crpt_business.HardwareScannerEventApi.codes$channelName",
                ScannerEventCodec.instance()
            )
                .setStreamHandler(handler)
        }
    }
}
