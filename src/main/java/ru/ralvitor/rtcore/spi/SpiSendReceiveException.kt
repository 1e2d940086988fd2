package ru.ralvitor.rtcore.spi

/**
 * Signals a failed SPI exchange; the transmitter retries on it.
 */
internal class SpiSendReceiveException(message: String) : Exception(message)
