package ru.ralvitor.rttransport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Transport API: manual initialize and finalize, reader observers and NFC handling.
 */
interface RtTransport {
    /**
     * A reader as reported to observers, named as PC/SC clients see it.
     */
    data class PcscReader(val name: String)

    /**
     * Observers are kept by identity.
     */
    interface PcscReaderObserver {
        fun onReaderAdded(reader: PcscReader)
        fun onReaderRemoved(reader: PcscReader)
    }

    val nfcTagTechLists: Array<Array<String>>
    val nfcIntentFilters: Array<IntentFilter>

    fun initialize(context: Context, initParameters: InitParameters = InitParameters()): Boolean
    fun finalize(context: Context): Boolean

    fun addPcscReaderObserver(observer: PcscReaderObserver): Boolean
    fun removePcscReaderObserver(observer: PcscReaderObserver)

    fun handleNfcIntent(intent: Intent): Boolean
    fun enableNfcForegroundDispatch(activity: Activity): Boolean
    fun disableNfcForegroundDispatch(activity: Activity): Boolean
}
