/*
 * Checks SPI cards end to end through PC/SC and also at the level of T=1 blocks. The first test
 * registers a simulated SpiCard, starts the host, polls ListReaders through the native client
 * until the reader shows up, then connects and transmits a SELECT. It expects the card's echo of
 * the data followed by 90 00. The second test cancels the device manager's scope from inside
 * openSpiDevice and expects the device still to be reported found and then lost. The last two
 * drive SpiPhysicalReader's transmitter directly to check an R-block retry after a corrupted CRC
 * and the chaining of a command longer than the card's block size.
 */
package ru.ralvitor.rtcore.spi

import android.os.Looper

import com.google.protobuf.ByteString

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import console.AndroidHost

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import ru.ralvitor.proto.PcscCall
import ru.ralvitor.proto.PcscCall.Call.CallType
import ru.ralvitor.proto.PcscPci
import ru.ralvitor.proto.PcscResult
import ru.ralvitor.rtcore.reader.card.Apdu
import ru.ralvitor.rtcore.spi.device.SpiDeviceManager
import ru.ralvitor.rtcore.spi.device.SpiDeviceManagerImpl
import ru.ralvitor.rtpcscbridge.NativePcscClient
import ru.ralvitor.spi.SpiCard
import ru.ralvitor.spi.SpiDevice
import ru.ralvitor.spi.SpiManager
import ru.ralvitor.spi.SpiService

@RunWith(RobolectricTestRunner::class)
class SpiReaderTest {
    /**
     * Lets byte values above 0x7F be written as plain Ints; toByte keeps the low 8 bits, so 0xA4
     * becomes -92.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun spiCardBecomesReaderAndTransmits() {
        SpiService.register(RuntimeEnvironment.getApplication()).add(SpiCard(254))
        AndroidHost.start()

        NativePcscClient(1).use { client ->
            var names = emptyList<String>()
            // Reader discovery happens asynchronously, so the loop sleeps, runs the tasks queued
            // on Robolectric's paused main looper, and asks again. It gives up after 5 s with the
            // list still empty.
            val deadline = System.currentTimeMillis() + 5000
            while (names.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
                names = PcscResult.ListReadersResult.parseFrom(client.call(CallType.ListReaders,
                        PcscCall.ListReadersCall.getDefaultInstance().toByteString())).readersNamesList
            }
            // single() fails unless exactly one reader appeared. Share mode 2 is PC/SC shared and
            // protocol 2 is T=1, which the connect must report as active with result 0 (success).
            val connect = PcscResult.ConnectResult.parseFrom(client.call(CallType.Connect,
                    PcscCall.ConnectCall.newBuilder().setReaderName(names.single()).setShareMode(2)
                            .setPreferredProtocols(2).build().toByteString()))
            assertEquals(0, connect.result)
            assertEquals(2, connect.activeProtocol)

            // 00 A4 04 00 03 A0 00 01 is a SELECT by name with Lc 3. The assertion expects the
            // three data bytes back followed by 90 00.
            val transmit = PcscResult.TransmitResult.parseFrom(client.call(CallType.Transmit,
                    PcscCall.TransmitCall.newBuilder().setCard(connect.card)
                            .setRequest(PcscPci.PciRequest.newBuilder().setProtocol(2).setData(ByteString.EMPTY))
                            .setSendBuffer(ByteString.copyFrom(bytes(0, 0xA4, 4, 0, 3, 0xA0, 0, 1)))
                            .build().toByteString()))
            assertEquals(0, transmit.result)
            assertArrayEquals(bytes(0xA0, 0, 1, 0x90, 0), transmit.recvBuffer.toByteArray())
        }
    }

    @Test
    fun deviceOpenedAsTheScopeIsCancelledIsStillClosedAndLost() {
        val service = SpiService.register(RuntimeEnvironment.getApplication())
        service.add(SpiCard(254))
        // This scope is both handed to the manager and cancelled inside the overridden open, so
        // the cancel happens while the device is mid-open.
        val scope = MainScope()
        val events = CopyOnWriteArrayList<String>()
        // Delegation forwards every other SpiManager call to the real service; only openSpiDevice
        // is intercepted.
        val manager = SpiDeviceManagerImpl(object : SpiManager by service {
            // The scope is cancelled, as on finalize, while the device is being opened.
            override fun openSpiDevice(name: String): SpiDevice = service.openSpiDevice(name).also { scope.cancel() }
        }, object : SpiDeviceManager.Listener {
            override fun onSpiDeviceFound(spiDevice: SpiDevice) { events += "found" }
            override fun onSpiDeviceLost(spiDevice: SpiDevice) { events += "lost" }
        }, scope)
        // Events are awaited only after close returns. Both found and lost must still arrive, in
        // that order, after the close and the scope cancellation.
        manager.close(RuntimeEnvironment.getApplication())

        val deadline = System.currentTimeMillis() + 5000
        // Waits for two events or 5 s. The list is copy-on-write so listener appends from another
        // thread can be read here.
        while (events.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("found", "lost"), events)
    }

    @Test
    fun answerWithBadCrcIsAskedForAgain() {
        val card = SpiCard(254)
        val transmitter = SpiPhysicalReader(card).openTransmitter()
        // Breaking the CRC after the transmitter is opened confines the corruption to the answer
        // of the command sent next.
        card.breakNextCrc()

        // SELECT with Lc 2 and data 3F 00. The expected answer is that data plus 90 00, which
        // shows the retried block arrived intact.
        val answer = transmitter.transmit(Apdu.wrap(bytes(0, 0xA4, 4, 0, 2, 0x3F, 0)))

        assertArrayEquals(bytes(0x3F, 0, 0x90, 0), answer.array())
        // R(N(R) = 0, other error): the card's I-block once more
        assertEquals(0x82.toByte(), card.received().last()[1])
    }

    @Test
    fun commandOverCardIfsIsChained() {
        // The argument limits the INF of each I-block to 16 bytes, as the lengths checked below
        // show.
        val card = SpiCard(16)
        val transmitter = SpiPhysicalReader(card).openTransmitter()
        // A 5-byte header plus 40 data bytes makes a 45-byte command, which splits at 16 bytes per
        // block as 16 + 16 + 13.
        val data = ByteArray(40) { it.toByte() }

        val answer = transmitter.transmit(Apdu.wrap(bytes(0, 0xD6, 0, 0, 40) + data))

        // The card echoes all 40 data bytes and appends 90 00.
        assertArrayEquals(data + bytes(0x90, 0), answer.array())
        // I-blocks as PCB:LEN: N(S) alternating, M set on all but the last, INF up to the IFSC
        assertEquals(listOf("20:16", "60:16", "00:13"), card.received()
                .filter { it[1].toInt() and 0x80 == 0 }
                .map { "%02X:%d".format(it[1], it.size - 6) })
    }
}
