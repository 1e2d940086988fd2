package ru.ralvitor.rttransport

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The do* hooks do the work without the mode checks, so the lifecycle observer and the NFC
 * callbacks can call them in lifecycle mode.
 */
abstract class AbstractRtTransport : RtTransportExtension {
    internal abstract fun doInitialize(context: Context, initParameters: InitParameters): Boolean
    internal abstract fun doFinalize(context: Context)
    internal abstract fun doHandleNfcIntent(intent: Intent): Boolean
    internal abstract fun doEnableNfcForegroundDispatch(activity: Activity): Boolean
    internal abstract fun doDisableNfcForegroundDispatch(activity: Activity): Boolean
}
