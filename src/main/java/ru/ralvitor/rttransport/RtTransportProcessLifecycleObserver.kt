package ru.ralvitor.rttransport

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Initializes the transport when the process comes to the foreground and finalizes it when the
 * process goes to the background.
 */
internal class RtTransportProcessLifecycleObserver(
    private val application: Application,
    private val rtTransport: AbstractRtTransport,
    private val initParameters: InitParameters
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        rtTransport.doInitialize(application, initParameters)
    }

    override fun onStop(owner: LifecycleOwner) {
        rtTransport.doFinalize(application)
    }
}
