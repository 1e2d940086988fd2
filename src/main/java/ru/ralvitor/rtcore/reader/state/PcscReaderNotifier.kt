/*
 * Passes a PcscReader's state callbacks to java.util.Observer subscribers, forwarding each state
 * event to all of them. It is registered with the reader only while it has observers: the first
 * addObserver adds it as a listener, and deleting the last observer removes it.
 */
package ru.ralvitor.rtcore.reader.state

import java.util.Observable
import java.util.Observer

import ru.ralvitor.rtcore.handle.Handle
import ru.ralvitor.rtcore.reader.PcscReader

internal class PcscReaderNotifier(private val reader: PcscReader) : Observable(), PcscReader.StateListener {

    @Synchronized
    override fun addObserver(observer: Observer?) {
        if (countObservers() == 0) {
            reader.addStateListener(this)
        }

        super.addObserver(observer)
    }

    @Synchronized
    override fun deleteObserver(observer: Observer?) {
        super.deleteObserver(observer)

        if (countObservers() == 0) {
            reader.removeStateListener(this)
        }
    }

    @Synchronized
    override fun notifyObservers(data: Any?) {
        setChanged()
        super.notifyObservers(data)
    }

    override fun onReaderStateChanged(event: ReaderStateEvent) {
        notifyObservers(event)
    }

    /**
     * Reset callbacks are ignored; only state events reach observers.
     */
    override fun onReaderReset(reader: PcscReader, sourceHandle: Handle) {}
}
