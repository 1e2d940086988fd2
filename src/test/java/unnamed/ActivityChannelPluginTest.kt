/*
 * Tests the Flutter ActivityChannel recordVideo call under Robolectric. MainActivity is built with
 * its Flutter engine after VideoCamera is installed on the application. recordVideo sends the
 * pigeon message from the Dart side of the messenger, drives the recorder screen that the call
 * starts through the given lambda, then has that screen's result delivered and returns the decoded
 * reply list. The cases cover a normal recording, a recording across stop and start of the screen,
 * closing, a microphone that is switched off, and denied permissions. The microphone flag is a
 * shared setting, so it is switched back on after each test.
 */
package unnamed

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Looper
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import host.ShadowVideoRecorder
import host.StartedActivity
import host.VideoCamera
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.brideno.b2bmark.MainActivity
import ru.gallatro.aske.R
import ru.gallatro.aske.VideoRecorderActivity

@RunWith(RobolectricTestRunner::class)
class ActivityChannelPluginTest {
    /**
     * Property initializers run in order, so the camera is installed before MainActivity is built
     * on the next line.
     */
    private val app = RuntimeEnvironment.getApplication().also { VideoCamera.install(it) }
    private val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * setMicrophone is called on the class, so a test that turns the microphone off would
     * otherwise leave it off for later tests.
     */
    @After
    fun microphoneBack() = ShadowVideoRecorder.setMicrophone(true)

    /** Asks for a video as Dart does, works the recorder screen with [act], hands its result back; the reply. */
    private fun recordVideo(act: (VideoRecorderActivity) -> Unit): List<*> {
        var reply: Any? = null
        val codec = StandardMessageCodec.INSTANCE
        (host.flutterEngine!!.dartExecutor.binaryMessenger as DartMessenger).peer.send(
            "dev.flutter.pigeon.crpt_business.ActivityChannel.recordVideo", codec.encodeMessage(listOf(50_000_000L))
        ) { reply = codec.decodeMessage(it) }
        val screen = StartedActivity.next(host)
        act(screen.get() as VideoRecorderActivity)
        shadowOf(Looper.getMainLooper()).idle()
        // The test fails unless deliverIfFinished returns true before the reply is read.
        assertTrue(screen.deliverIfFinished())
        return reply as List<*>
    }

    private fun tap(screen: VideoRecorderActivity, id: Int) {
        screen.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recordingReturnsAFileWithVideoAndAudio() {
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        // The record button is tapped twice. The reply's single element is then opened as a file
        // path and must contain video and audio tracks.
        val reply = recordVideo { tap(it, R.id.video_record_button); tap(it, R.id.video_record_button) }
        assertTrue(MediaTrackChecker.hasRequiredTracks(File(reply.single() as String)))
    }

    @Test
    fun hiddenScreenLetsTheCameraGoAndReturnsWhatItRecorded() {
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The screen is stopped and started once before recording starts, and stopped again while
        // recording. A usable file must still come back.
        val reply = recordVideo {
            instrumentation.callActivityOnStop(it)
            instrumentation.callActivityOnStart(it)
            shadowOf(Looper.getMainLooper()).idle()
            tap(it, R.id.video_record_button)
            instrumentation.callActivityOnStop(it)
        }
        assertTrue(MediaTrackChecker.hasRequiredTracks(File(reply.single() as String)))
    }

    @Test
    fun closeReturnsCancelled() {
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        // Closing the screen yields a reply list holding just null.
        assertEquals(listOf(null), recordVideo { tap(it, R.id.video_close) })
    }

    @Test
    fun recordingWithoutSoundIsInvalid() {
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        ShadowVideoRecorder.setMicrophone(false)
        val reply = recordVideo { tap(it, R.id.video_record_button); tap(it, R.id.video_record_button) }
        assertEquals("INVALID_RECORDING", reply[0])
    }

    @Test
    fun refusedPermissionIsDenied() {
        // No permissions are granted in this test, so the screen asks for them; the test answers
        // with one PERMISSION_DENIED for each of the two entries.
        val reply = recordVideo {
            val request = shadowOf(it).lastRequestedPermission
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        }
        assertEquals("PERMISSION_DENIED", reply[0])
    }
}
