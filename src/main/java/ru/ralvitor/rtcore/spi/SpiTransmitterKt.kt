@file:JvmName("SpiTransmitterKt")

package ru.ralvitor.rtcore.spi

import java.nio.ByteBuffer
import ru.ralvitor.rtcore.spi.tpdut1ex.Cip
import ru.ralvitor.rtcore.spi.tpdut1ex.TpduT1Ex
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.asHex

/**
 * Every parse failure is logged with the full input buffer, then the same exception is rethrown
 * unchanged.
 */
private fun cipParsingFailedMessage(buffer: ByteBuffer): String =
    "CIP parsing failed, buffer: ${buffer.asHex()}"

private fun tpduParsingFailedMessage(buffer: ByteBuffer): String =
    "TpduT1Ex parsing failed, buffer: ${buffer.asHex()}"

private fun receivedTpduMessage(tpdu: TpduT1Ex): String =
    "Received TpduT1Ex ${tpdu.type} ${tpdu.rawTpdu.asHex()}"

internal fun parseCip(cip: ByteBuffer): Cip {
    // Catches Throwable so a failure of any kind is logged, but callers still receive the original
    // exception.
    return try {
        Cip.parse(cip)
    } catch (e: Throwable) {
        Logger.w(SpiTransmitter::class.simpleName) { cipParsingFailedMessage(cip) }
        throw e
    }
}

internal fun parseTpduT1Ex(tpdu: ByteBuffer): TpduT1Ex {
    return try {
        // Each TpduT1Ex is logged only once its parse has succeeded.
        TpduT1Ex.parse(tpdu).also {
            Logger.v(SpiTransmitter::class.simpleName) { receivedTpduMessage(it) }
        }
    } catch (e: Throwable) {
        Logger.w(SpiTransmitter::class.simpleName) { tpduParsingFailedMessage(tpdu) }
        throw e
    }
}
