/*
 * Drives the hardware scanner plugin through a MainActivity built after the reported device
 * manufacturer is set, with the messenger's peer acting as Dart. The tests check the getInfo
 * answer for each manufacturer and that scan broadcasts reach a listener on the event channel.
 * They also check how the ScanWedge profile sync treats a missing profile and a package already
 * bound to another profile, following the sync through its log messages.
 */
package ru.brideno.b2bmark.hardware_scanner

import android.content.Intent
import android.os.Looper
import com.ubx.datawedge.ScanWedge
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import ru.brideno.b2bmark.MainActivity
import unnamed.HardwareScannerCodec
import unnamed.HardwareScannerInfo
import unnamed.ScannedBarcode
import unnamed.ScannerEventCodec

@RunWith(RobolectricTestRunner::class)
class HardwareScannerPluginTest {
    /**
     * The manufacturer is set before the activity is built so that setup sees it; each call builds
     * a new activity and returns the peer that plays Dart.
     */
    private fun dartSide(manufacturer: String): DartMessenger {
        ShadowBuild.setManufacturer(manufacturer)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return (activity.flutterEngine!!.dartExecutor.binaryMessenger as DartMessenger).peer
    }

    /**
     * Nothing pumps the looper here, so the result is non-null only if the reply callback runs
     * before send returns.
     */
    private fun getInfo(dart: DartMessenger): Any? {
        var reply: Any? = null
        dart.send("dev.flutter.pigeon.crpt_business.HardwareScannerHostApi.getInfo", null) {
            reply = HardwareScannerCodec().decodeMessage(it)
        }
        return reply
    }

    /**
     * Idles the main looper and polls in 50 ms steps for up to 15 seconds, returning every message
     * under the ScanWedge tag once any one contains the text; fail throws, so the last return only
     * satisfies the compiler.
     */
    private fun awaitScanWedgeLog(text: String): List<String> {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val logs = ShadowLog.getLogsForTag("\u26a1\ufe0f ScanWedge").map { it.msg }
            if (logs.any { text in it }) return logs
            Thread.sleep(50)
        }
        fail("no ScanWedge log with: $text")
        return emptyList()
    }

    @Test
    fun getInfoAnswersTheMatchedProfileOrUnsupported() {
        // A manufacturer with a matching profile is answered as supported with the profile name;
        // one without gets false and null.
        assertEquals(listOf(HardwareScannerInfo(true, "MERTECH")), getInfo(dartSide("Movfast")))
        assertEquals(listOf(HardwareScannerInfo(false, null)), getInfo(dartSide("Google")))
    }

    @Test
    fun vendorBroadcastBecomesOneEventAndOneCharValueIsDropped() {
        val dart = dartSide("iData")
        val channel = "dev.flutter.pigeon.crpt_business.HardwareScannerEventApi.codes"
        val codec = ScannerEventCodec.instance()
        val events = mutableListOf<Any?>()
        // Events come back as envelopes of the scanner event codec; the handler is in place before
        // listen is sent on the same channel.
        dart.setMessageHandler(channel) { message, _ -> events.add(codec.decodeEnvelope(message!!)) }
        dart.send(channel, codec.encodeMethodCall(MethodCall("listen", null)))

        val context = RuntimeEnvironment.getApplication()
        context.sendBroadcast(Intent("android.intent.action.SCANRESULT").putExtra("value", "4607001234567"))
        // The 13-character value must give one ScannedBarcode, while this one-character value must
        // give none.
        context.sendBroadcast(Intent("android.intent.action.SCANRESULT").putExtra("value", "7"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ScannedBarcode("4607001234567", null)), events)
    }

    @Test
    fun scanWedgeSyncImportsAMismatchedProfileUntilUpToDate() {
        ScanWedge.install(RuntimeEnvironment.getApplication())
        dartSide("UROVO")

        // Waits for the last expected line, then requires exactly these two: the import with its
        // mismatch reasons, then the install with the new profile id.
        val logs = awaitScanWedgeLog("profile installed")
        assertEquals(
            listOf(
                "1.0: importing CrptBusiness, mismatch: profile missing, app_list missing",
                "1.0: profile installed (id 2), activation nudge sent",
            ),
            logs,
        )
        // The id 2 looked up here is the one the install line reports.
        assertEquals("broadcast", ScanWedge.rows("property_settings", "_profile_id", "2")!!.first()["value"])
    }

    @Test
    fun scanWedgeSyncLeavesAForeignProfileAsIs() {
        val context = RuntimeEnvironment.getApplication()
        ScanWedge.install(context)
        // Binding this package to profile 1 before the activity starts makes the sync find the
        // package already claimed by another profile.
        ScanWedge.insert("app_list", mapOf("_profile_id" to "1", "_pkg_name" to context.packageName, "_activity" to "*"))
        dartSide("UBX")

        awaitScanWedgeLog("left as is")
        // The sync only logs and creates no profile of its own.
        assertTrue(ScanWedge.rows("profiles", "_name", "CrptBusiness")!!.isEmpty())
    }
}
