package ru.ralvitor.rttransport

import android.app.Application

/**
 * Groups the application with its registered observer and callbacks; nfcLifecycleCallbacks is
 * nullable.
 */
private data class LifecycleAutoApiData(
    val application: Application,
    val processLifecycleObserver: RtTransportProcessLifecycleObserver,
    val nfcLifecycleCallbacks: RtTransportNfcLifecycleCallbacks?
)
