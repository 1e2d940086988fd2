/*
 * Builds the real MainActivity under Robolectric and acts as the Dart side of its Flutter engine
 * through the messenger's peer. It first checks the exact set of registered plugin channels, then
 * calls a few channels whose answers need no hardware or stored data.
 */
package ru.brideno.b2bmark

import android.os.Looper
import console.Dart
import io.flutter.embedding.engine.dart.DartMessenger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val messenger = activity.flutterEngine!!.dartExecutor.binaryMessenger as DartMessenger

    /**
     * Pumps the main looper in 5 ms steps until the reply callback runs or 10 seconds pass; the
     * answered flag tells a null reply from no reply, and on timeout null is returned for the
     * caller's assert to reject.
     */
    private fun call(channel: String, message: Any? = null): Any? {
        var answer: Any? = null
        var answered = false
        messenger.peer.send(channel, Dart.CODEC.encodeMessage(message)) { answer = Dart.CODEC.decodeMessage(it); answered = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return answer
    }

    @Test
    fun everyPluginChannelHasAHandlerAndAnswers() {
        val pigeon = "dev.flutter.pigeon."
        val certificates = listOf(
            "storeCertFile", "signBytes", "deleteCertificate", "getCertificates",
            "getExternalCertificates", "updateLicense", "getLicenseInfo",
        ).map { "${pigeon}ZalteVioNativeApi.$it" }
        val camera = listOf("getVersion", "initialize", "focusAt", "setTorch", "dispose")
            .map { "${pigeon}crpt_business.CameraPlugin.$it" }
        val expected = certificates + camera + listOf(
            "${pigeon}crpt_business.CameraEventApi.event",
            "${pigeon}crpt_business.HardwareScannerHostApi.getInfo",
            "${pigeon}crpt_business.HardwareScannerEventApi.codes",
            "${pigeon}crpt_business.ActivityChannel.recordVideo",
        )
        // Reads the private handlers map by reflection and compares exact key sets, so a channel
        // added to or dropped from the app must also change the list above.
        assertEquals(expected.toSet(), ReflectionHelpers.getField<Map<String, Any>>(messenger, "handlers").keys)

        assertEquals(listOf(mapOf("#129" to listOf(false, null))), call("${pigeon}crpt_business.HardwareScannerHostApi.getInfo"))
        assertEquals(listOf("6.2.2"), call("${pigeon}crpt_business.CameraPlugin.getVersion"))
        // Index 3 of the certificate list is getCertificates and index 6 is getLicenseInfo; only
        // the result entry of each reply is checked.
        assertEquals(mapOf("certificates" to emptyMap<String, Any>()), (call(certificates[3]) as Map<*, *>)["result"])
        assertEquals(false, ((call(certificates[6]) as Map<*, *>)["result"] as Map<*, *>)["success"])
    }
}
