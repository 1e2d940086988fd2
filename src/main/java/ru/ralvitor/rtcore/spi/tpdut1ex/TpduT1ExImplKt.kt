@file:JvmName("TpduT1ExImplKt")

package ru.ralvitor.rtcore.spi.tpdut1ex

import java.nio.ByteBuffer

import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1
import ru.ralvitor.shared.utility.asHex
import ru.ralvitor.shared.utility.crc16x25

const val PROLOGUE_LENGTH = 4
const val MAX_INFORMATION_LENGTH = 4089

private const val DEFAULT_NAD: Byte = 0x21
private const val PCB_RESPONSE_BIT_MASK: Byte = 0x20
private const val MAX_CIP_RESPONSE_LENGTH = 64

/**
 * Reads the trailing CRC with getShort, so it uses the buffer's byte order, and putCrc16 must
 * write it in that same order.
 */
internal fun ByteBuffer.checkCrc16() {
    // The last two bytes before the limit hold the CRC16 of the preceding data
    val originalCrc = getShort(limit() - 2)

    // Shrinking the limit hides the trailing CRC from crc16x25; the limit is restored afterwards
    // so the buffer keeps its bounds.
    limit(limit() - 2)
    val calculatedCrc = crc16x25()
    limit(limit() + 2)

    if (originalCrc != calculatedCrc) {
        // A mismatch throws IllegalStateException.
        error(
            "Original CRC16 ${originalCrc.asHex()} is not equal to calculated ${calculatedCrc.asHex()}, " +
                "buffer: ${asHex()}"
        )
    }
}

/**
 * responseBit matters only for CIP; standard block types other than those listed pass with any
 * length.
 */
internal fun ITpduT1.ISBlockType.checkInformationLength(info: ByteArray, responseBit: Boolean) {
    when (this) {
        is ITpduT1.SBlockType -> when (this) {
            ITpduT1.SBlockType.RESYNCH, ITpduT1.SBlockType.ABORT -> check(info.isEmpty()) {
                "Info in S-block of type $this shall be 0 byte long, but is: ${info.size}"
            }
            ITpduT1.SBlockType.WTX -> check(info.size == 1) {
                "Info in S-block of type $this shall be 1 byte long, but is: ${info.size}"
            }
            ITpduT1.SBlockType.IFS -> check(info.size == 1 || info.size == 2) {
                "Info in S-block of type $this shall be 1 or 2 byte long, but is: ${info.size}"
            }
            else -> {}
        }
        is SBlockTypeEx -> when (this) {
            SBlockTypeEx.RELEASE, SBlockTypeEx.SWR -> check(info.isEmpty()) {
                "Info in S-block of type $this shall be 0 byte long, but is: ${info.size}"
            }
            SBlockTypeEx.CIP -> if (responseBit) {
                // Accepts 1 to 64 bytes for a CIP response; a CIP request must be empty.
                check(info.isNotEmpty() && info.size.toUInt() <= MAX_CIP_RESPONSE_LENGTH.toUInt()) {
                    "Info in S-block of type $this response shall be up to 64 byte long and not empty, " +
                        "but is: ${info.size}"
                }
            } else {
                check(info.isEmpty()) {
                    "Info in S-block of type $this request shall be 0 byte long, but is: ${info.size}"
                }
            }
            else -> {}
        }
        else -> error("Unknown S-block type: $this")
    }
}

/**
 * Puts CRC16 of the buffer contents, excluding the last two bytes before the limit, at the current position
 */
fun ByteBuffer.putCrc16(): ByteBuffer {
    // Fails with IllegalStateException when fewer than two bytes remain for the CRC.
    check(remaining() >= 2) {
        "No space to put CRC16: position ${position()} with limit ${limit()}"
    }

    // The CRC covers the data up to limit - 2, so the two reserved trailing bytes are excluded.
    limit(limit() - 2)
    val crc = crc16x25()
    limit(limit() + 2)
    // Written in the buffer's byte order, matching what checkCrc16 reads back.
    return putShort(crc)
}
