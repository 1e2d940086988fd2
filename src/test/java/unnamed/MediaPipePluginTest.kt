/*
 * Tests CameraPlugin through the Flutter messenger. Before each test MainActivity is built, and a
 * handler on the event channel decodes every envelope into events. call sends a pigeon method with
 * null arguments and idles the main looper until the reply is decoded. startDetecting initializes
 * the plugin and sends listen on the event channel. imageFile draws a 240×240 PNG, either blank
 * white or holding a QR code, which CameraFrames.show feeds in as a camera frame.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.brideno.b2bmark.MainActivity

@RunWith(RobolectricTestRunner::class)
class MediaPipePluginTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val eventCodec = StandardMethodCodec(CameraPluginCodec())
    private val events = mutableListOf<Any?>()
    private lateinit var dart: DartMessenger

    @Before
    fun startHost() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dart = (host.flutterEngine!!.dartExecutor.binaryMessenger as DartMessenger).peer
        // The handler assumes every message is non-null and records each decoded envelope in
        // arrival order.
        dart.setMessageHandler(EVENTS) { message, _ -> events.add(eventCodec.decodeEnvelope(message!!)) }
    }

    private fun call(method: String): List<*> {
        var answer: List<*>? = null
        dart.send("dev.flutter.pigeon.crpt_business.CameraPlugin.$method", CameraPlugin.codec.encodeMessage(null)) {
            answer = CameraPlugin.codec.decodeMessage(it) as List<*>
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with a null-pointer error if the looper idle did not produce a reply.
        return answer!!
    }

    private fun startDetecting() {
        call("initialize")
        dart.send(EVENTS, eventCodec.encodeMethodCall(MethodCall("listen", null)))
    }

    private fun imageFile(qrText: String?): File {
        // With no text the matrix is null, so every pixel below is drawn white.
        val matrix = qrText?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240) }
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) {
            // A set matrix bit becomes a black pixel; everything else is white.
            bitmap.setPixel(x, y, if (matrix?.get(x, y) == true) Color.BLACK else Color.WHITE)
        }
        return folder.newFile().also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun initializeAnswersPreviewInfo() {
        assertEquals(listOf(PreviewInfo(0, 1280, 720, true)), call("initialize"))
    }

    @Test
    fun frameWithQrCodeSendsOneDetectionWithItsText() {
        startDetecting()
        assertTrue(CameraFrames.show(imageFile("0104600000000000215ABC")))

        val box = (events.single() as DetectionResult).detections.single()
        assertEquals("0104600000000000215ABC" to "QR_CODE", box.rawCode to box.format)
        // Coordinates are fractions of the frame: the box starts in the left half and ends in the
        // right half, so it spans the centre where the QR code was drawn.
        assertTrue(box.xmin in 0f..0.5f && box.xmin + box.width in 0.5f..1f)
    }

    @Test
    fun frameWithoutCodeSendsNothing() {
        startDetecting()
        assertTrue(CameraFrames.show(imageFile(null)))
        // A frame without a code must produce no event at all, not an empty result.
        assertEquals(emptyList<Any?>(), events)
    }

    @Test
    fun disposeStopsFramesAndInitializeStartsAgain() {
        call("initialize")
        assertEquals(listOf(null), call("dispose"))
        // After dispose, show returns false, so the frame is not taken.
        assertFalse(CameraFrames.show(imageFile(null)))

        // The first PreviewInfo field goes from 0 to 1 on the second initialize, and frames are
        // taken again.
        assertEquals(listOf(PreviewInfo(1, 1280, 720, true)), call("initialize"))
        assertTrue(CameraFrames.show(imageFile(null)))
    }

    private companion object {
        const val EVENTS = "dev.flutter.pigeon.crpt_business.CameraEventApi.event"
    }
}
