/*
 * Carries camera control calls from Flutter to a host CameraPlugin and streams detection results
 * back. setUp installs one message channel per method. Each reply is a list: either the single
 * result (null for calls with no value), or a three-part error of code, message and details.
 * CameraPluginCodec tags the data classes 129 to 131 and sends each as the list of its fields, and
 * the calls and the event stream both use that tagging. setUp must run with an api before calls
 * arrive; running it again with a null api detaches the handlers.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

// Pigeon-style glue for the camera detection channels: host calls on dev.flutter.pigeon.crpt_business.CameraPlugin.<method>,
// detections on the event channel dev.flutter.pigeon.crpt_business.CameraEventApi.event; the data classes travel as lists
// under custom types.

class CameraPluginException(
    val code: String,
    override val message: String? = null,
    val details: Any? = null,
) : Throwable()

data class PreviewInfo(
    val textureId: Long,
    val width: Long,
    val height: Long,
    val hasFlashUnit: Boolean,
) {
    companion object {
        /**
         * Reads the fields by position, in the order toList writes them. A shorter list, or a
         * value of another type, throws.
         */
        fun fromList(list: List<Any?>) =
            PreviewInfo(list[0] as Long, list[1] as Long, list[2] as Long, list[3] as Boolean)
    }

    fun toList(): List<Any?> = listOf(textureId, width, height, hasFlashUnit)
}

data class DetectionBox(
    val rawCode: String?,
    val rawBytes: ByteArray?,
    val format: String?,
    val label: String?,
    val xmin: Float,
    val ymin: Float,
    val width: Float,
    val height: Float,
) {
    companion object {
        /**
         * The four coordinates arrive as Double, the standard codec's floating type, and are
         * narrowed to Float. The first four fields may be null.
         */
        fun fromList(list: List<Any?>) = DetectionBox(
            list[0] as String?, list[1] as ByteArray?, list[2] as String?, list[3] as String?,
            (list[4] as Double).toFloat(), (list[5] as Double).toFloat(),
            (list[6] as Double).toFloat(), (list[7] as Double).toFloat(),
        )
    }

    fun toList(): List<Any?> = listOf(rawCode, rawBytes, format, label, xmin, ymin, width, height)
}

data class DetectionResult(
    val detections: List<DetectionBox>,
) {
    companion object {
        /**
         * The element cast is unchecked. The list holds DetectionBox values only because
         * writeValue tags each box 130, and readValue rebuilds the nested boxes before this runs.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromList(list: List<Any?>) = DetectionResult(list[0] as List<DetectionBox>)
    }

    fun toList(): List<Any?> = listOf(detections)
}

class CameraPluginCodec : StandardMessageCodec() {
    /**
     * A tag of 129, 130 or 131 is followed by a field list. A value there that is not a list
     * yields null, and any other tag falls through to the standard types.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        129.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PreviewInfo.fromList(it) }
        130.toByte() -> (readValue(buffer) as? List<Any?>)?.let { DetectionBox.fromList(it) }
        131.toByte() -> (readValue(buffer) as? List<Any?>)?.let { DetectionResult.fromList(it) }
        else -> super.readValueOfType(type, buffer)
    }

    /**
     * Writes the tag byte, then sends the field list through writeValue again, so nested classes
     * get their own tags. For example, a DetectionResult with two boxes becomes 131 and a one-item
     * list, and inside that list are two entries, each 130 followed by eight fields.
     */
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is PreviewInfo -> {
                stream.write(129)
                writeValue(stream, value.toList())
            }
            is DetectionBox -> {
                stream.write(130)
                writeValue(stream, value.toList())
            }
            is DetectionResult -> {
                stream.write(131)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}

/**
 * A CameraPluginException keeps its own code, message and details. Any other throwable is
 * described by PigeonErrors.
 */
private fun wrapCameraError(exception: Throwable): List<Any?> =
    if (exception is CameraPluginException) {
        listOf(exception.code, exception.message, exception.details)
    } else {
        PigeonErrors.wrapError(exception)
    }

interface CameraPlugin {
    fun getVersion(): String

    /**
     * Answers through the callback, which may run after initialize returns. The reply goes back
     * only when the callback is invoked.
     */
    fun initialize(callback: (Result<PreviewInfo>) -> Unit)

    fun focusAt(x: Double, y: Double)

    fun setTorch(on: Boolean)

    fun dispose()

    companion object {
        // One codec, created on first use, is shared by every CameraPlugin channel.
        val codec by lazy { CameraPluginCodec() }

        /** Sets up (or, with a null api, clears) the handlers of the CameraPlugin channels. */
        fun setUp(binaryMessenger: BinaryMessenger, api: CameraPlugin?, messageChannelSuffix: String = "") {
            // A suffix of "rear" makes names end in ".getVersion.rear". An empty suffix adds
            // nothing.
            val suffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            fun handle(method: String, handler: (List<Any?>?, (List<Any?>) -> Unit) -> Unit) {
                val channel = BasicMessageChannel<Any?>(
                    binaryMessenger, "dev.flutter.pigeon.crpt_business.CameraPlugin.$method$suffix", codec
                )
                // A null api sets a null handler, which removes any earlier one. So the api!!
                // calls below run only when api was non-null.
                channel.setMessageHandler(
                    api?.let {
                        BasicMessageChannel.MessageHandler { message, reply ->
                            try {
                                // Anything thrown while the call runs, such as a bad argument cast
                                // or an api failure, is answered as an error list.
                                handler(message as List<Any?>?) { reply.reply(it) }
                            } catch (exception: Throwable) {
                                reply.reply(wrapCameraError(exception))
                            }
                        }
                    }
                )
            }
            handle("getVersion") { _, reply -> reply(listOf(api!!.getVersion())) }
            // A success becomes a one-item list holding the PreviewInfo. A failed Result becomes
            // the error list.
            handle("initialize") { _, reply ->
                api!!.initialize { result ->
                    reply(result.fold({ listOf(it) }, { wrapCameraError(it) }))
                }
            }
            // Arguments are read by position, x then y. A null argument list throws and is
            // answered as an error.
            handle("focusAt") { args, reply ->
                api!!.focusAt(args!![0] as Double, args[1] as Double)
                // A list holding only null marks success with no value, which sets it apart from
                // the three-item error list.
                reply(listOf(null))
            }
            handle("setTorch") { args, reply ->
                api!!.setTorch(args!![0] as Boolean)
                reply(listOf(null))
            }
            handle("dispose") { _, reply ->
                api!!.dispose()
                reply(listOf(null))
            }
        }
    }
}

/**
 * Limits the stream to DetectionResult values, which the channel's codec writes under tag 131.
 */
class EventSink(private val events: EventChannel.EventSink) {
    fun success(value: DetectionResult) = events.success(value)
}

interface EventStreamHandler {
    fun onListen(parameters: Any?, sink: EventSink)

    fun onCancel(parameters: Any?)

    companion object {
        // Wraps a new CameraPluginCodec in a method codec, so events use the same tags as the
        // calls. The instanceName forms the suffix in the same way as in setUp.
        fun register(messenger: BinaryMessenger, streamHandler: EventStreamHandler, instanceName: String = "") {
            val suffix = if (instanceName.isNotEmpty()) ".$instanceName" else ""
            EventChannel(
                messenger,
                "dev.flutter.pigeon.crpt_business.CameraEventApi.event$suffix",
                StandardMethodCodec(CameraPluginCodec()),
            ).setStreamHandler(
                object : EventChannel.StreamHandler {
                    override fun onListen(arguments: Any?, events: EventChannel.EventSink) =
                        streamHandler.onListen(arguments, EventSink(events))

                    override fun onCancel(arguments: Any?) = streamHandler.onCancel(arguments)
                }
            )
        }
    }
}

