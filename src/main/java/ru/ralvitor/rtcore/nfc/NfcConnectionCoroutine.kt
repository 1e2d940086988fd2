/*
 * Checks in the background whether an NFC tag is out of range, on two tickers (1000 and 55000)
 * collected on the IO dispatcher, marking the reader disconnected when a check says so.
 * Construction launches this in the main scope and registers for reader events; a transmit start
 * or disconnect cancels the job, and a finished transmit relaunches it.
 */
package ru.ralvitor.rtcore.nfc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.ralvitor.shared.utility.logd
import ru.ralvitor.shared.utility.tickerFlow

internal class NfcConnectionCoroutine(
    private val physicalReader: NfcPcscReader.NfcPhysicalReader,
    private val reader: NfcPcscReader,
    private val mainScope: CoroutineScope,
) : NfcPcscReader.Listener {
    private val discoveryTicker = tickerFlow(1000)
    private val idleConnectionTicker = tickerFlow(55000)
    /**
     * Replaced on each finished transmit, so it is only touched inside the synchronized callbacks.
     */
    private var tickersJob = mainScope.launch { startTickers() }

    init {
        reader.addListener(this)
    }

    /**
     * withContext waits on both child collectors, so cancelling tickersJob stops both.
     */
    private suspend fun startTickers(): Unit = withContext(Dispatchers.IO) {
        launch {
            discoveryTicker.collect {
                logd<NfcConnectionCoroutine> { "Discover NFC card" }
                if (physicalReader.isNfcTagOutOfRange(false)) {
                    reader.setDisconnected()
                }
            }
        }
        launch {
            idleConnectionTicker.collect {
                logd<NfcConnectionCoroutine> { "Maintaining idle NFC connection" }
                if (physicalReader.isNfcTagOutOfRange(true)) {
                    reader.setDisconnected()
                }
            }
        }
    }

    // The tickers only run while no transmission is in progress.

    @Synchronized
    override fun beforeTransmit(reader: NfcPcscReader) {
        tickersJob.cancel()
    }

    @Synchronized
    override fun onReaderDisconnected(reader: NfcPcscReader) {
        tickersJob.cancel()
    }

    @Synchronized
    override fun onTransmitFinished(reader: NfcPcscReader) {
        tickersJob.cancel()
        // Cancel first so a repeated finish never leaves two polling jobs running.
        tickersJob = mainScope.launch { startTickers() }
    }
}
