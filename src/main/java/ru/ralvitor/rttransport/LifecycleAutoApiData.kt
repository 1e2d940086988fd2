/*
 * Holds what attachToLifecycle registered, so detachFromLifecycle can unregister the same process
 * observer and the optional NFC activity callbacks.
 */
package ru.ralvitor.rttransport

import android.app.Application

internal data class LifecycleAutoApiData(
    val application: Application,
    val processLifecycleObserver: RtTransportProcessLifecycleObserver,
    val nfcLifecycleCallbacks: RtTransportNfcLifecycleCallbacks?
)
