package ru.ralvitor.rttransport

import android.app.PendingIntent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.PatternMatcher

/**
 * On Android 12 or newer, PendingIntent mutability must be specified explicitly, so a mutable one is created.
 */
private val PENDING_INTENT_FLAGS =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        // Mutable so the system can add the discovered tag extras when delivering the intent.
        PendingIntent.FLAG_MUTABLE
    } else {
        0
    }

private val NFC_FOREGROUND_DISPATCH_FILTERS = arrayOf(
    IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
        addDataScheme("vnd.android.nfc")
        // The "ext" host selects NFC external type records; a null port matches any.
        addDataAuthority("ext", null)
        // Prefix match accepts any path beginning with this type.
        addDataPath("/ralvitor.ru:service", PatternMatcher.PATTERN_PREFIX)
    }
)

/**
 * One list with a single entry, so any IsoDep tag matches.
 */
private val NFC_TECH_LISTS = arrayOf(arrayOf(IsoDep::class.java.name))

private inline fun InitParameters.withInterfaceEnabled(
    tokenInterface: TokenInterface,
    block: () -> Unit
) {
    if (isTokenInterfaceEnabled(tokenInterface)) {
        block()
    }
}
