/*
 * Holds helpers for testing Long bit flags, posting work to the main looper, and printing a failed
 * Result's exception.
 */
package ru.ralvitor.shared.utility

import android.os.Handler
import android.os.Looper

fun Long.has(flag: Long) = (this and flag) != 0L

fun postToMainThread(runnable: Runnable) {
    Handler(Looper.getMainLooper()).post(runnable)
}

fun <T> Result<T>.printFailure() {
    exceptionOrNull()?.printStackTrace()
}
