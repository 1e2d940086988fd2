package ru.ralvitor.rttransport

import android.app.Application

/**
 * Lifecycle mode: once attached, the process lifecycle initializes and finalizes the transport.
 */
interface RtTransportExtension : RtTransport {
    fun attachToLifecycle(
        application: Application,
        useAutoNfcHandling: Boolean,
        initParameters: InitParameters = InitParameters()
    ): Boolean

    fun detachFromLifecycle(application: Application): Boolean
}
