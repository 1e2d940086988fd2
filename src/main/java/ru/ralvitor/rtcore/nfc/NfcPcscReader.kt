/*
 * Presents an Android IsoDep tag as a PC/SC reader that speaks only T=1. Construction injects an
 * NfcPhysicalReader, inserts the card and starts an NfcConnectionCoroutine. Each NfcTransmitter
 * connects and sends a probe APDU when created, sends APDUs while holding an OwnedLock, and closes
 * the IsoDep on close. A lost tag or a timeout, or a connect that hangs past the 500 ms watchdog,
 * calls setDisconnected, which tells every listener. Listeners are also told before and after each
 * transmit.
 */
package ru.ralvitor.rtcore.nfc

import android.nfc.TagLostException
import android.nfc.tech.IsoDep

import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CoroutineScope

import ru.ralvitor.rtcore.exception.pcsc.NfcException
import ru.ralvitor.rtcore.exception.pcsc.PcscException
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException
import ru.ralvitor.rtcore.reader.AbstractPcscReader
import ru.ralvitor.rtcore.reader.PhysicalReader
import ru.ralvitor.rtcore.reader.atr.Atr
import ru.ralvitor.rtcore.reader.card.Apdu
import ru.ralvitor.rtcore.reader.card.Card
import ru.ralvitor.shared.utility.HangWatchdog
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.OwnedLock

class NfcPcscReader @Throws(PcscException::class) constructor(
    lockState: OwnedLock.LockState,
    val isoDep: IsoDep,
    mainScope: CoroutineScope
) : AbstractPcscReader<NfcPcscReader.NfcPhysicalReader>() {
    /**
     * Iteration runs over a snapshot, so a listener added while notifications run does not disturb
     * the loop.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    interface Listener {
        fun beforeTransmit(reader: NfcPcscReader) {}
        fun onTransmitFinished(reader: NfcPcscReader) {}

        // This is the only method a listener must implement. The transmit hooks default to doing
        // nothing.
        fun onReaderDisconnected(reader: NfcPcscReader)
    }

    override fun getReaderNamePrefix(): String = "Aktiv Ralvitor ECP NFC"

    // PC/SC part 3: the ATR of a contactless card carries the ATS historical bytes (type A) or
    // the higher layer response (type B).
    override fun readAtr(): Atr =
        Atr.fromHistoricalBytes(isoDep.historicalBytes ?: isoDep.hiLayerResponse ?: ByteArray(0))

    inner class NfcPhysicalReader(
        private val lockState: OwnedLock.LockState,
        private val isoDep: IsoDep,
        private val scope: CoroutineScope
    ) : PhysicalReader {
        private fun connect(maintainConnection: Boolean) {
            OwnedLock(Owners.CONNECT, lockState).use {
                isoDep.apply {
                    // IsoDep takes this value in milliseconds: 150 * 8 * 1000 = 1,200,000 ms. That
                    // matches the TRANSMIT owner timeout.
                    timeout = 150 * 8 * 1000
                    connect()
                    if (maintainConnection) {
                        // Right after connecting, the probe APDU checks that the tag actually
                        // answers.
                        maintainConnection()
                    }
                }
            }
        }

        private fun innerTransmit(apdu: ByteBuffer): ByteBuffer {
            notify { it.beforeTransmit(this@NfcPcscReader) }
            try {
                // A read-only buffer exposes no backing array, so its bytes are copied into a
                // fresh buffer of limit() bytes before array() is used.
                val input = if (apdu.isReadOnly) ByteBuffer.allocate(apdu.limit()).put(apdu) else apdu

                // The lock covers only transceive, so listener callbacks run outside it.
                val answer = OwnedLock(Owners.TRANSMIT, lockState).use {
                    isoDep.transceive(input.array())
                }

                return ByteBuffer.wrap(answer)
            } finally {
                // Because this runs in finally, onTransmitFinished fires even when transceive
                // throws, so it always pairs with beforeTransmit.
                notify { it.onTransmitFinished(this@NfcPcscReader) }
            }
        }

        private fun maintainConnection() {
            // This is a case-1 APDU (no data, no Le) with CLA 0 and GET DATA, P1 0x5F, P2 0x52.
            // The response is discarded; only whether the call throws matters.
            Apdu.case1(0, Apdu.Ins.GET_DATA.int, 0x5F, 0x52).asByteBuffer().let { innerTransmit(it) }
        }

        override fun hasT0Support(): Boolean = false
        override fun hasT1Support(): Boolean = true

        // Any failure while checking or reconnecting the tag counts as out of range
        fun isNfcTagOutOfRange(maintainConnection: Boolean): Boolean = runCatching {
            OwnedLock(Owners.IS_NFC_TAG_OUT_OF_RANGE, lockState).use {
                // A tag that is already connected is probed only on request. Otherwise the code
                // attempts a full reconnect.
                if (isoDep.isConnected) {
                    if (maintainConnection) {
                        maintainConnection()
                    }
                } else {
                    // If connect hangs past the 500 ms watchdog, the reader is marked
                    // disconnected. isoDep.use closes the IsoDep again once the probe ends.
                    runNfcApiWatchdog(scope).use { isoDep.use { connect(maintainConnection) } }
                }
            }
        }.isFailure

        @Throws(NfcException::class)
        override fun openTransmitter(): NfcTransmitter = NfcTransmitter()

        inner class NfcTransmitter @Throws(NfcException::class) constructor() : PhysicalReader.Transmitter {
            // This is fixed at T1; negotiate can only confirm it.
            private val negotiatedProtocol = Card.SCARD_PROTOCOL_T1

            init {
                // Creating a transmitter opens the connection and probes it. Any failure surfaces
                // as NfcException.
                runDisconnecting { connect(maintainConnection = true) }
            }

            @Throws(NfcException::class)
            override fun close() {
                runDisconnecting { OwnedLock(Owners.CLOSE, lockState).use { isoDep.close() } }
            }

            override fun getProtocol(): Int = negotiatedProtocol

            @Throws(ProtoMismatchException::class)
            override fun negotiate(negotiableProtocols: Int): Int {
                // T=1 is the only protocol this transmitter offers, so the caller's mask must
                // include that bit.
                if (negotiableProtocols and Card.SCARD_PROTOCOL_T1 == 0) {
                    // For example, a mask holding both T0 and T1 returns T1, but a mask without
                    // the T1 bit lands here.
                    throw ProtoMismatchException(
                        "Support for the required protocol is missing. " +
                            "negotiableProtocols: $negotiableProtocols"
                    )
                }
                return negotiatedProtocol
            }

            @Throws(NfcException::class)
            override fun transmit(apdu: Apdu): ByteBuffer {
                return runDisconnecting { innerTransmit(apdu.asByteBuffer()) }
            }

            @Throws(NfcException::class)
            private fun <R> runDisconnecting(block: () -> R): R {
                return try {
                    block()
                } catch (e: Exception) {
                    // Only these two failures mark the reader disconnected. Every other exception
                    // is just wrapped and rethrown.
                    if (e is TagLostException || e is TimeoutException) {
                        setDisconnected()
                    }
                    throw NfcException(e)
                }
            }
        }
    }

    /**
     * Each lock holder gets its own timeout. TRANSMIT allows 1,200,000 ms (20 minutes); the others
     * allow 500 ms.
     */
    enum class Owners(override val timeoutMillis: Long) : OwnedLock.Owner {
        CLOSE(500), CONNECT(500), TRANSMIT(1200000), IS_NFC_TAG_OUT_OF_RANGE(500)
    }

    init {
        injectPhysicalReader(NfcPhysicalReader(lockState, isoDep, mainScope))
        insertCard()
        // The coroutine object is created for its side effects and is not kept.
        NfcConnectionCoroutine(mPhysicalReader, this, mainScope)
    }

    private fun notify(block: (Listener) -> Unit) = listeners.forEach(block)

    /**
     * If connect has not finished within 500 ms, the callback logs the hang and marks the reader
     * disconnected.
     */
    private fun runNfcApiWatchdog(scope: CoroutineScope) =
        HangWatchdog(scope, 500) {
            Logger.i(NfcPcscReader::class.simpleName) { "Disconnecting hung NFC reader ${this@NfcPcscReader}" }
            setDisconnected()
        }

    fun addListener(listener: Listener) {
        // Duplicates are skipped, so a listener is never notified twice per event.
        listeners.addIfAbsent(listener)
    }

    /**
     * This can be reached from the watchdog, runDisconnecting and other callers. Each call
     * notifies every listener again.
     */
    fun setDisconnected() {
        Logger.i(NfcPcscReader::class.simpleName) { "Nfc card disconnect detected" }
        listeners.forEach { it.onReaderDisconnected(this) }
    }
}
