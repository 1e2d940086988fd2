/*
 * Application subclass that at process start hands its context to the PC/SC bridge, ties the
 * bridge's transport extension to the app lifecycle, keeps Resources for static access and adds a
 * security provider.
 */
package ru.brideno.b2bmark

import android.app.Application
import android.content.res.Resources
import ru.ralvitor.rtpcscbridge.RtPcscBridge
import unnamed.AppLogger

class App : Application() {
    companion object {
        private var res: Resources? = null
        val logger: AppLogger = AppLogger()
        /**
         * Stays null until onCreate has run.
         */
        val Res: Resources?
            get() = res
    }

    override fun onCreate() {
        super.onCreate()
        RtPcscBridge.setAppContext(this)
        RtPcscBridge.getTransportExtension().attachToLifecycle(this, true)
        res = resources
        java.security.Security.addProvider(ru.ZalteVio.JCSP.JCSP())
    }
}
