/*
 * Runs recoverAction once unless close is called within timeout milliseconds. The delay runs as a
 * child of scope on its own single-thread dispatcher, so a blocked caller thread does not hold
 * back detection. Cancelling scope or calling close stops it.
 */
package ru.ralvitor.shared.utility

import java.io.Closeable
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HangWatchdog(
    scope: CoroutineScope,
    timeout: Long,
    recoverAction: suspend () -> Unit,
) : Closeable {
    private val job: Job

    init {
        val asyncLauncherService = Executors.newSingleThreadExecutor()
        job = scope.launch(
            context = asyncLauncherService.asCoroutineDispatcher()
        ) {
            delay(timeout)
            logd<HangWatchdog> { "Hang detected after timeout: $timeout, applying recover action" }
            recoverAction()
        }
        // Ends the thread once the job is done or cancelled, so each watchdog does not keep one.
        job.invokeOnCompletion { asyncLauncherService.shutdown() }
    }

    override fun close() {
        job.cancel()
    }
}
