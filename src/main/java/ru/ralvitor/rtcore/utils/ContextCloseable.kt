/*
 * Gives closeable components a safeClose that runs close and, on any Throwable, logs the message
 * lazily and prints the stack trace instead of rethrowing, so several components can be closed in
 * sequence.
 */
package ru.ralvitor.rtcore.utils

import android.content.Context

import ru.ralvitor.shared.utility.LazyString
import ru.ralvitor.shared.utility.Logger

interface ContextCloseable {

    fun safeClose(context: Context) {
        try {
            close(context)
        } catch (e: Throwable) {
            Logger.e(ContextCloseable::class.simpleName, LazyString { closeFailureMessage(e) })
            e.printStackTrace()
        }
    }

    fun close(context: Context)
}

private fun closeFailureMessage(e: Throwable) = "Close is failed. ${e.message}"
