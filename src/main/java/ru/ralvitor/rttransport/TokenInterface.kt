package ru.ralvitor.rttransport

/**
 * Physical interfaces a Ralvitor token can be reached through.
 */
enum class TokenInterface {
    USB, BLUETOOTH, NFC, SPI
}
