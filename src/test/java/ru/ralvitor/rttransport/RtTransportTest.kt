/*
 * Checks how RtCore and the RtTransport observer wiring behave in the test process. The first test
 * shows that starting the host creates a USB device manager and that a ListReaders call through
 * the native client returns result 0. The second test registers an observer on the bridge's
 * transport, adds and then removes a reader on the core's reader manager, and expects exactly an
 * added and then a removed event with the manager's name for it. The third test shows that manual
 * initialize and finalize are refused while the core is attached to the host lifecycle and
 * accepted after detach.
 */
package ru.ralvitor.rttransport

import android.os.Looper

import console.AndroidHost

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import ru.ralvitor.proto.PcscCall
import ru.ralvitor.proto.PcscResult
import ru.ralvitor.rtcore.bluetooth.BtPcscReaderManager
import ru.ralvitor.rtcore.reader.AbstractPcscReader
import ru.ralvitor.rtcore.reader.PhysicalReader
import ru.ralvitor.rtpcscbridge.NativePcscClient
import ru.ralvitor.rtpcscbridge.RtPcscBridge

@RunWith(RobolectricTestRunner::class)
class RtTransportTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun processStartInitializesTransportAndServesPcscClients() {
        AndroidHost.start()
        assertNotNull(RtCore.instance.usbDeviceManager)

        NativePcscClient(1).use { client ->
            val body = client.call(PcscCall.Call.CallType.ListReaders, PcscCall.ListReadersCall.getDefaultInstance().toByteString())
            assertEquals(0, PcscResult.ListReadersResult.parseFrom(body).result)
        }
    }

    @Test
    fun readerAddedAndRemovedReachObserver() {
        val events = mutableListOf<String>()
        val observer = object : RtTransport.PcscReaderObserver {
            override fun onReaderAdded(reader: RtTransport.PcscReader) {
                events += "added ${reader.name}"
            }

            override fun onReaderRemoved(reader: RtTransport.PcscReader) {
                events += "removed ${reader.name}"
            }
        }
        // The physical reader only reports T=1 support; openTransmitter throws, since this test
        // never connects.
        val reader = object : AbstractPcscReader<PhysicalReader>() {
            init {
                injectPhysicalReader(object : PhysicalReader {
                    override fun openTransmitter() = throw UnsupportedOperationException()
                    override fun hasT0Support() = false
                    override fun hasT1Support() = true
                })
                insertCard()
            }

            override fun getReaderNamePrefix() = "Observed Reader"
        }
        val transport = RtPcscBridge.getTransport()
        val readers = RtCore.instance.allPcscReaderManager

        assertTrue(transport.addPcscReaderObserver(observer))
        readers.onReaderAdded(reader, BtPcscReaderManager())
        // The name is read while the reader is still registered, then used in both expected
        // events.
        val name = readers.getReaderName(reader)
        readers.onReaderRemoved(reader)
        // Runs anything queued on the main looper, such as observer callbacks, before the observer
        // is removed.
        shadowOf(Looper.getMainLooper()).idle()
        transport.removePcscReaderObserver(observer)

        assertEquals(listOf("added $name", "removed $name"), events)
    }

    @Test
    fun manualCallsAreRefusedWhileAttachedAndDetachFinalizes() {
        AndroidHost.start()
        val core = RtCore.instance

        // While attached, both manual calls return false. detachFromLifecycle clears mainScope,
        // and after that initialize and finalize each return true.
        assertFalse(core.initialize(app))
        assertFalse(core.finalize(app))
        assertTrue(core.detachFromLifecycle(app))
        assertNull(core.mainScope)
        assertTrue(core.initialize(app))
        assertTrue(core.finalize(app))
    }
}
