package ru.ralvitor.rtcore.utils

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import ru.ralvitor.shared.utility.tickerFlow

private const val PERMISSION_CHECK_INTERVAL_MS = 2000L

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

// Periodically checks if permission is granted and runs the block once it is. The launched coroutine
// is cancelled after the block completes.
fun CoroutineScope.runWithPermission(context: Context,
                                     permission: String,
                                     checkIntervalMs: Long = PERMISSION_CHECK_INTERVAL_MS,
                                     block: suspend () -> Unit): Job  {
    return launch {
        // Keeps only the application context, so polling does not hold on to a passed Activity.
        val applicationContext = context.applicationContext
        // Rechecks every checkIntervalMs, 2 s by default, until permission is granted or the Job is
        // cancelled.
        tickerFlow(checkIntervalMs, 0L)
            .collect {
                if (applicationContext.hasPermission(permission)) {
                    block()
                    // Stops the ticker, so block runs at most once.
                    cancel()
                }
            }
    }
}
