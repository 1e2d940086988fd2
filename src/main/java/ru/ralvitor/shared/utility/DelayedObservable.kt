/*
 * Holds a value that can be set at once or after a debounce delay, and reports it to one observer.
 * updateDelayed stores the pending value in delayedValue and restarts a CountDownTimer, whose
 * onFinish copies it into value and notifies. set writes both fields and cancels the timer, so a
 * direct set overrides any pending delayed one. close cancels the timer and clears the observer
 * and both values.
 */
package ru.ralvitor.shared.utility

import android.os.CountDownTimer
import java.util.concurrent.atomic.AtomicReference

class DelayedObservable<T>(
    val updateDelayMillis: Long,
    initialValue: T? = null,
) : AutoCloseable {
    interface DelayedObserver<T> {
        fun onValueUpdated(value: T)
    }

    private val delayedValue = AtomicReference(initialValue)
    private val value = AtomicReference(initialValue)

    private var observer: DelayedObserver<T>? = null

    /**
     * Each call restarts the delay: with a 300 ms delay, calls with a at 0 ms and b at 100 ms
     * deliver only b, at about 400 ms.
     */
    fun updateDelayed(newValue: T) {
        valueUpdateTimer.cancel()
        delayedValue.set(newValue)
        valueUpdateTimer.start()
    }

    fun setObserver(observer: DelayedObserver<T>) {
        this.observer = observer
    }

    fun set(
        newValue: T,
        notifyImmediately: Boolean = true,
        notifyOnEqual: Boolean = true,
    ) {
        valueUpdateTimer.cancel()
        val oldValue = value.get()
        delayedValue.set(newValue)
        value.set(newValue)
        val observer = this.observer
        if (observer != null) {
            val valueChanged = notifyOnEqual || oldValue != newValue
            if (notifyImmediately && valueChanged) {
                observer.onValueUpdated(newValue)
            }
        }
    }

    fun get(): T? {
        return value.get()
    }

    override fun close() {
        valueUpdateTimer.cancel()
        observer = null
        value.set(null)
        delayedValue.set(null)
    }

    private val valueUpdateTimer =
        object : CountDownTimer(updateDelayMillis, updateDelayMillis) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val newValue = delayedValue.get()
                value.set(newValue)
                @Suppress("UNCHECKED_CAST")
                observer?.onValueUpdated(newValue as T)
            }
        }
}
