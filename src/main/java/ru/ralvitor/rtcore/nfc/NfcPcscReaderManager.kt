/*
 * Tracks NFC tags delivered to the foreground dispatch system and exposes each one that supports
 * IsoDep as a PCSC reader. handleNfcIntent filters the intent, wraps the tag in an NfcPcscReader
 * and stores it in a map keyed by its Base64-encoded tag id, then notifies listeners. A tag leaves
 * the map, with a removal notice, when its reader reports a disconnect, when the adapter leaves
 * the on state, or on close. All access to the map is synchronized on it, and listener
 * notifications are made outside that lock.
 */
package ru.ralvitor.rtcore.nfc

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.util.Base64

import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

import ru.ralvitor.rtcore.exception.pcsc.PcscException
import ru.ralvitor.rtcore.handle.Handle
import ru.ralvitor.rtcore.reader.AbstractPcscReaderManager
import ru.ralvitor.rtcore.reader.AllPcscReaderManager
import ru.ralvitor.rtcore.reader.PcscReader
import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.rtcore.utils.hasPermission
import ru.ralvitor.shared.utility.LazyString
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.OwnedLock
import ru.ralvitor.shared.utility.getParcelableExtraCompat

// Data string of the NDEF record that identifies a Ralvitor
private const val RALVITOR_NDEF_DATA = "vnd.android.nfc://ext/ralvitor.ru:service"
/**
 * Matches only adapter state change broadcasts, which the receiver uses to drop every tracked tag.
 */
private val INTENT_FILTER = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)

private fun nfcAdapterNotFoundMessage() =
    "Ralvitor will not be reachable via NFC: NfcAdapter not found"

private fun nfcPermissionMissingMessage() =
    "Ralvitor will not be reachable via NFC: android.permission.NFC is not granted"

/**
 * Returns null, after logging a warning, when the NFC permission is missing or the device has no
 * default adapter, so callers must handle null.
 */
internal fun Context.getNfcAdapter(): NfcAdapter? {
    if (!hasPermission(Manifest.permission.NFC)) {
        Logger.w(NfcPcscReaderManager::class.qualifiedName) { nfcPermissionMissingMessage() }
        return null
    }

    val adapter = NfcAdapter.getDefaultAdapter(this)
    if (adapter == null) {
        Logger.w(NfcPcscReaderManager::class.qualifiedName) { nfcAdapterNotFoundMessage() }
    }
    return adapter
}

/**
 * The purpose of this class is to keep track of NFC tags (one tag corresponds to one PCSC reader) discovered via foreground dispatch system and
 * safely provide list of readers to user. To work properly, this class must be *registered* with an AllPcscReaderManager instance.
 */
internal class NfcPcscReaderManager(
    context: Context,
    nfcAdapter: NfcAdapter,
    listener: AllPcscReaderManager
) : AbstractPcscReaderManager(),
    NfcPcscReader.Listener,
    ContextCloseable {

    /**
     * Holds one lock state that every reader created here shares, plus the tag map; the map must
     * only be touched inside synchronized(nfcTags).
     */
    data class Adapter(val nfcAdapter: NfcAdapter) {
        val lockState = OwnedLock.LockState()
        val nfcTags: MutableMap<String, NfcTag> = HashMap()
    }

    private val adapter: Adapter = Adapter(nfcAdapter)

    class NfcTag(
        val reader: NfcPcscReader
    ) {
        // Read from the reader's IsoDep tag on each access; its Base64 form is the map key.
        val tagId: ByteArray
            get() = reader.isoDep.tag.id
    }

    /**
     * Runs before the broadcastReceiver initializer below because of declaration order, so the
     * listener is added before any broadcast can remove tags.
     */
    init {
        addListener(listener)
    }

    private var broadcastReceiver: BroadcastReceiver? = registerBroadcastReceiver(context)

    private fun registerBroadcastReceiver(context: Context): BroadcastReceiver {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.d(NfcPcscReaderManager::class.qualifiedName) { "onReceive($intent)" }
                // A missing state extra counts as off, and every state other than on, including
                // turning on or off, clears all tags.
                when (intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)) {
                    NfcAdapter.STATE_ON -> {
                        // We can do nothing here
                    }
                    else -> removeAllTags()
                }
            }
        }
        // Registered on the application context, so close must unregister it from that same
        // context.
        ContextCompat.registerReceiver(
            context.applicationContext,
            receiver,
            INTENT_FILTER,
            ContextCompat.RECEIVER_EXPORTED
        )
        return receiver
    }

    private fun removeAllTags() {
        // Copies the values under the lock, then removes each tag outside it, so removal notices
        // are not sent while the map is locked.
        val tags = synchronized(adapter.nfcTags) {
            adapter.nfcTags.values.toTypedArray()
        }

        for (tag in tags) {
            removeNfcTag(tag.tagId)
        }
    }

    private fun unregisterBroadcastReceiver(context: Context) {
        broadcastReceiver?.let {
            context.applicationContext.unregisterReceiver(it)
        }
    }

    /**
     * Stops adapter broadcasts first, then reports every remaining tag as a removed reader.
     */
    override fun close(context: Context) {
        unregisterBroadcastReceiver(context)
        removeAllTags()
    }

    /**
     * Adds the new tag in case [intent] is [NfcAdapter.ACTION_TECH_DISCOVERED] or [NfcAdapter.ACTION_NDEF_DISCOVERED]
     * with [RALVITOR_NDEF_DATA] data.
     * Newly added tag be reported as available reader to all listeners added earlier by addListener methods
     * @param intent the intent passed to foreground dispatch system.
     */
    fun handleNfcIntent(mainScope: CoroutineScope, intent: Intent) {
        if (intent.action == NfcAdapter.ACTION_TECH_DISCOVERED
            || intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED
        ) {

            // An NDEF intent is accepted only with the Ralvitor data string. A TECH intent is
            // accepted with any data.
            if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED
                && intent.dataString != RALVITOR_NDEF_DATA
            ) {
                return
            }

            // A missing tag or one without IsoDep support is ignored without a log.
            val tag = intent.getParcelableExtraCompat(NfcAdapter.EXTRA_TAG, Tag::class.java)
            if (tag != null) {
                IsoDep.get(tag)?.let {
                    // A failure while building the reader is logged and dropped, so the intent
                    // never throws to the caller.
                    try {
                        val reader = NfcPcscReader(adapter.lockState, it, mainScope)
                        reader.addListener(this)
                        addNfcTag(NfcTag(reader))
                    } catch (e: Exception) {
                        Logger.w(NfcPcscReaderManager::class.qualifiedName, e) {
                            "Cannot add ${NfcPcscReader::class.simpleName}, $tag"
                        }
                    }
                }
            }
        }
    }

    private fun addNfcTag(nfcTag: NfcTag) {
        // Base64.DEFAULT appends a newline, e.g. id bytes 01 02 03 give "AQID\n"; removeNfcTag
        // encodes the same way, so keys match.
        val encodedTagId = Base64.encodeToString(nfcTag.tagId, Base64.DEFAULT)

        // The check and the insert share one lock, so two intents for the same tag id store and
        // announce only the first reader.
        val exists = synchronized(adapter.nfcTags) {
            adapter.nfcTags.containsKey(encodedTagId).also {
                if (!it) {
                    adapter.nfcTags[encodedTagId] = nfcTag
                }
            }
        }

        if (!exists) {
            notifyReaderAdded(nfcTag.reader)
        }
    }

    private fun removeNfcTag(tagId: ByteArray) {
        val encodedTagId = Base64.encodeToString(tagId, Base64.DEFAULT)
        // Removing an absent id returns null, so a tag already cleared by removeAllTags is not
        // reported twice.
        val tag = synchronized(adapter.nfcTags) {
            adapter.nfcTags.remove(encodedTagId)
        }
        if (tag != null) {
            notifyReaderRemoved(tag.reader)
        }
    }

    /**
     * Called through the listener added in handleNfcIntent; the removal is looked up by the
     * reader's current tag id.
     */
    override fun onReaderDisconnected(reader: NfcPcscReader) {
        removeNfcTag(reader.isoDep.tag.id)
    }

    /**
     * Delegates directly to Handle.getInstance; any PcscException it raises passes to the caller.
     */
    @Throws(PcscException::class)
    override fun open(
        allPcscReaderManager: AllPcscReaderManager,
        reader: PcscReader,
        shareMode: Handle.ShareMode,
        preferredProtocols: Int
    ): Handle {
        return Handle.getInstance(allPcscReaderManager, reader, shareMode, preferredProtocols)
    }

}
