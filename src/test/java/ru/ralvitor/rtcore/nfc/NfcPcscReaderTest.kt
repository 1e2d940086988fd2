/*
 * Passes an IsoDep tag to RtCore in an NFC intent and reaches it as a PC/SC reader through
 * NativePcscClient. The reader must be listed, connect, report its ATR and answer transmits until
 * the tag is taken away; after that, transmit fails and the list is empty. The second test
 * reattaches RtCore with automatic NFC handling. It checks that manual intents and foreground
 * dispatch are then refused, and that a tag arrives only when an activity started with the intent
 * is set up.
 */
package ru.ralvitor.rtcore.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag

import com.google.protobuf.ByteString

import console.AndroidHost

import nfc.ShadowIsoDepTag

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brideno.b2bmark.MainActivity

import ru.ralvitor.proto.PcscCall
import ru.ralvitor.proto.PcscCall.Call.CallType
import ru.ralvitor.proto.PcscPci
import ru.ralvitor.proto.PcscResult
import ru.ralvitor.rtpcscbridge.NativePcscClient
import ru.ralvitor.rttransport.RtCore

@RunWith(RobolectricTestRunner::class)
class NfcPcscReaderTest {
    private fun tagIntent(tag: Tag) = Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)

    @Test
    fun tagBecomesReaderThatTransmitsUntilLost() {
        AndroidHost.start()
        val tag = ShadowIsoDepTag.bring(byteArrayOf(1, 2, 3, 4), byteArrayOf(0x31))
        // True means the intent's tag was taken in.
        assertTrue(RtCore.instance.handleNfcIntent(tagIntent(tag)))

        NativePcscClient(1).use { client ->
            fun readers() = PcscResult.ListReadersResult.parseFrom(
                client.call(CallType.ListReaders, PcscCall.ListReadersCall.getDefaultInstance().toByteString())
            ).readersNamesList
            // single() fails unless exactly one reader, the tag's, is listed.
            val connect = PcscResult.ConnectResult.parseFrom(client.call(CallType.Connect,
                PcscCall.ConnectCall.newBuilder().setReaderName(readers().single()).setShareMode(2)
                    .setPreferredProtocols(2).build().toByteString()))
            assertEquals(2, connect.activeProtocol)
            val status = PcscResult.StatusResult.parseFrom(client.call(CallType.Status,
                PcscCall.StatusCall.newBuilder().setCard(connect.card).build().toByteString()))
            assertEquals(ByteString.fromHex("3b8180013131"), status.atr)

            val apdu = ByteString.fromHex("00ca5f52")
            fun transmit() = PcscResult.TransmitResult.parseFrom(client.call(CallType.Transmit,
                PcscCall.TransmitCall.newBuilder().setCard(connect.card).setSendBuffer(apdu)
                    .setRequest(PcscPci.PciRequest.newBuilder().setProtocol(2).setData(ByteString.EMPTY))
                    .build().toByteString()))
            // The reply expected from this tag is the sent bytes followed by 9000.
            assertEquals(apdu.concat(ByteString.fromHex("9000")), transmit().recvBuffer)

            ShadowIsoDepTag.takeAway(tag)
            // Any non-zero result passes; the exact error is not fixed here.
            assertNotEquals(0, transmit().result)
            assertEquals(emptyList<String>(), readers())
        }
    }

    @Test
    fun manualNfcCallsAreRefusedWithAutoNfcHandling() {
        val activity = AndroidHost.start()
        val app = RuntimeEnvironment.getApplication()
        val core = RtCore.instance
        // App attached before the host had NFC, so without auto NFC handling; attach again now.
        assertTrue(core.detachFromLifecycle(app))
        // The true argument asks for the automatic NFC handling the rest of the test relies on.
        assertTrue(core.attachToLifecycle(app, true))
        val intent = tagIntent(ShadowIsoDepTag.bring(byteArrayOf(5, 6, 7), byteArrayOf()))

        assertFalse(core.handleNfcIntent(intent))
        assertFalse(core.enableNfcForegroundDispatch(activity))
        // Neither refused call added a reader.
        assertTrue(core.allPcscReaderManager.readersNames.isEmpty())
        // The tag comes in through the callbacks when an activity holding it resumes.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Setting up the activity with the tag intent adds exactly one reader.
        assertEquals(1, core.allPcscReaderManager.readersNames.size)
    }
}
