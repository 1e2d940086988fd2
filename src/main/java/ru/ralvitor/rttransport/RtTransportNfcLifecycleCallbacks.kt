package ru.ralvitor.rttransport

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Auto NFC handling: the resumed activity gets foreground dispatch and its intent is handled; the
 * dispatch is disabled again when it pauses.
 */
internal class RtTransportNfcLifecycleCallbacks(
    private val application: Application,
    private val rtTransport: AbstractRtTransport
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        rtTransport.doEnableNfcForegroundDispatch(activity)
        activity.intent?.let { rtTransport.doHandleNfcIntent(it) }
    }

    override fun onActivityPaused(activity: Activity) {
        rtTransport.doDisableNfcForegroundDispatch(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
