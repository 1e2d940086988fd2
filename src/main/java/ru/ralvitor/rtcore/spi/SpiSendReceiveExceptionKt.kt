@file:JvmName("SpiSendReceiveExceptionKt")

package ru.ralvitor.rtcore.spi

/**
 * lazyMessage is only evaluated when the condition fails.
 */
internal fun checkSpiSendReceiveCondition(condition: Boolean, lazyMessage: () -> String) {
    if (!condition) {
        throw SpiSendReceiveException(lazyMessage())
    }
}
