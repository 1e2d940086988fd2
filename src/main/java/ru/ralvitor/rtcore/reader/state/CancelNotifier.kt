/*
 * Observable that marks itself changed on each notifyObservers call, so every call reaches its
 * observers.
 */
package ru.ralvitor.rtcore.reader.state

import java.util.Observable

internal class CancelNotifier : Observable() {

    @Synchronized
    override fun notifyObservers(data: Any) {
        setChanged()
        super.notifyObservers(data)
    }
}
