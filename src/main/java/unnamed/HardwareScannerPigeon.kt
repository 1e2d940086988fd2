/*
 * Encodes hardware scanner data for Flutter channels and adapts a typed barcode stream handler to
 * an event channel. HardwareScannerCodec tags HardwareScannerInfo 129 and ScannedBarcode 130 and
 * sends each as its field list. ScannerEventCodec wraps that codec for event streams.
 * ScannerStreamHandlerAdapter gives the handler a BarcodeSink on each listen, so only
 * ScannedBarcode values go out. PigeonErrors builds the three-part error list that the camera
 * channels also use.
 */
package unnamed

import android.util.Log
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

// Pigeon-style glue for the hardware scanner channels: the data classes travel as lists under custom types.

data class HardwareScannerInfo(
    val isSupported: Boolean,
    val manufacturer: String? = null,
) {
    companion object {
        /**
         * Fields are read by position, in toList's order. The manufacturer may be null.
         */
        fun fromList(list: List<Any?>) = HardwareScannerInfo(list[0] as Boolean, list[1] as String?)
    }

    fun toList(): List<Any?> = listOf(isSupported, manufacturer)
}

data class ScannedBarcode(
    val value: String,
    val codeId: ByteArray? = null,
) {
    companion object {
        /**
         * The value must be a non-null String; codeId may be null.
         */
        fun fromList(list: List<Any?>) = ScannedBarcode(list[0] as String, list[1] as ByteArray?)
    }

    fun toList(): List<Any?> = listOf(value, codeId)
}

class HardwareScannerCodec : StandardMessageCodec() {
    /**
     * A non-list value after tag 129 or 130 yields null. Other tags go to the standard types.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        129.toByte() -> (readValue(buffer) as? List<Any?>)?.let { HardwareScannerInfo.fromList(it) }
        130.toByte() -> (readValue(buffer) as? List<Any?>)?.let { ScannedBarcode.fromList(it) }
        else -> super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is HardwareScannerInfo -> {
                stream.write(129)
                writeValue(stream, value.toList())
            }
            is ScannedBarcode -> {
                stream.write(130)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}

object ScannerEventCodec {
    /**
     * Built once with the object, and the same instance is returned by every instance() call.
     */
    private val codec = StandardMethodCodec(HardwareScannerCodec())

    fun instance(): MethodCodec = codec
}

object PigeonErrors {
    /**
     * The three parts are the simple class name, the toString text, and the cause followed by the
     * full stack trace. A missing cause shows as "null".
     */
    fun wrapError(exception: Throwable): List<Any?> = listOf(
        exception.javaClass.simpleName,
        exception.toString(),
        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
    )
}

class BarcodeSink(private val events: EventChannel.EventSink) {
    fun send(code: ScannedBarcode) = events.success(code)
}

interface ScannerEventStreamHandler {
    fun onListen(arguments: Any?, sink: BarcodeSink)

    fun onCancel(arguments: Any?)
}

class ScannerStreamHandlerAdapter(private val api: ScannerEventStreamHandler) : EventChannel.StreamHandler {
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) = api.onListen(arguments, BarcodeSink(events))

    override fun onCancel(arguments: Any?) = api.onCancel(arguments)
}
