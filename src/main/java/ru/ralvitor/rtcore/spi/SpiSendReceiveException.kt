/*
 * Transport failure type, plus a check helper that builds its message only when the condition
 * fails; SpiTransmitter retries on this type specifically.
 */
package ru.ralvitor.rtcore.spi

internal class SpiSendReceiveException(message: String) : Exception(message)

internal fun checkSpiSendReceiveCondition(condition: Boolean, lazyMessage: () -> String) {
    if (!condition) {
        throw SpiSendReceiveException(lazyMessage())
    }
}
