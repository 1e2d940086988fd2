/*
 * Builds a cold flow that emits Unit after initialDelayMillis, then once every delayMillis until
 * the collector cancels.
 */
package ru.ralvitor.shared.utility

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tickerFlow(delayMillis: Long, initialDelayMillis: Long = delayMillis): Flow<Unit> = flow {
    delay(initialDelayMillis)
    emit(Unit)
    while (true) {
        delay(delayMillis)
        emit(Unit)
    }
}
