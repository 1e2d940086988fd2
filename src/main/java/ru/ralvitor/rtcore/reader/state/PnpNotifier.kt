/*
 * Observable whose every notifyObservers call reaches its observers; READER_NAME is the PC/SC
 * plug-and-play notification pseudo-reader name.
 */
package ru.ralvitor.rtcore.reader.state

import java.util.Observable

class PnpNotifier : Observable() {
    @Synchronized
    override fun notifyObservers(arg: Any?) {
        setChanged()
        super.notifyObservers(arg)
    }

    companion object {
        const val READER_NAME = "\\\\?PnP?\\Notification"
    }
}
