/*
 * Builds, parses and checks T1 TPDUs whose frame is NAD, PCB, a two-byte information length, the
 * information and a two-byte CRC16, so a frame is at least six bytes. parse verifies the CRC and
 * the length before wrapping the frame. The builders write the prologue and information into a
 * buffer sized exactly for the frame and finish it with putCrc16. TpduT1ExImpl keeps the decoded
 * information and the raw frame, and reads NAD, PCB and CRC from fixed offsets of that frame on
 * demand. S-block information sizes are enforced by checkInformationLength.
 */
package ru.ralvitor.rtcore.spi.tpdut1ex

import java.nio.Buffer
import java.nio.ByteBuffer

import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1
import ru.ralvitor.shared.utility.asHex
import ru.ralvitor.shared.utility.asROBufferResetPosition
import ru.ralvitor.shared.utility.crc16x25
import ru.ralvitor.shared.utility.getUShort

const val PROLOGUE_LENGTH = 4
const val MAX_INFORMATION_LENGTH = 4089

private const val DEFAULT_NAD: Byte = 0x21
private const val PCB_RESPONSE_BIT_MASK: Byte = 0x20
private const val MAX_CIP_RESPONSE_LENGTH = 64

/**
 * Reads the stored CRC from the last two bytes, then computes crc16x25 with the limit pulled back
 * by two so those bytes are excluded. The limit is restored before comparing, and a mismatch
 * throws IllegalStateException.
 */
internal fun ByteBuffer.checkCrc16() {
    // The last two bytes before the limit hold the CRC16 of the preceding data
    val originalCrc = getShort(limit() - 2)

    limit(limit() - 2)
    val calculatedCrc = crc16x25()
    limit(limit() + 2)

    if (originalCrc != calculatedCrc) {
        error(
            "Original CRC16 ${originalCrc.asHex()} is not equal to calculated ${calculatedCrc.asHex()}, " +
                "buffer: ${asHex()}"
        )
    }
}

/**
 * RESYNCH and ABORT allow no information, WTX one byte and IFS one or two bytes. RELEASE and SWR
 * allow none, and CIP allows none as a request but 1 to 64 bytes as a response. Other values of
 * the two known enums pass unchecked, and any other ISBlockType implementation is rejected.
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
    // The builders call this after NAD, PCB, length and information are written, so exactly two
    // bytes remain. Example for an R-block: allocate(6), three puts bring the position to 4, the
    // limit drops to 4 for the CRC and returns to 6, and putShort fills bytes 4 and 5.
    check(remaining() >= 2) {
        "No space to put CRC16: position ${position()} with limit ${limit()}"
    }

    limit(limit() - 2)
    val crc = crc16x25()
    limit(limit() + 2)
    return putShort(crc)
}

internal class TpduT1ExImpl private constructor(
    private val info: ByteArray,
    rawTpdu: ByteBuffer
) : TpduT1Ex {

    /**
     * This must be declared before the init block, because init reads pcb and type from it and
     * Kotlin runs initializers in declaration order.
     */
    private val rawTpduBuffer: ByteBuffer = rawTpdu.asROBufferResetPosition()

    init {
        // Only S-block responses are checked here. Requests built through buildSBlock were checked
        // before construction, and parsed requests are not checked.
        val responseBit = (pcb.toInt() and PCB_RESPONSE_BIT_MASK.toInt()) != 0
        if (type == ITpduT1.Type.S_BLOCK && responseBit) {
            sBlockType.checkInformationLength(info, responseBit)
        }
    }

    override fun getInfo(): ByteArray = info

    override fun getNad(): Byte = rawTpduBuffer.get(0)

    override fun getPcb(): Byte = rawTpduBuffer.get(1)

    /**
     * duplicate gives the caller its own position and limit over the same bytes, so reading it
     * does not move rawTpduBuffer.
     */
    override fun getRawTpdu(): ByteBuffer {
        return rawTpduBuffer.duplicate()
    }

    /**
     * Only CRC framing is used here, so LRC access always throws.
     */
    override fun getLrc(): Nothing = throw UnsupportedOperationException("LRC is not supported")

    override fun getCrc(): Short {
        // The absolute get reads the last two bytes without moving the position.
        return rawTpduBuffer.getShort(rawTpduBuffer.limit() - Short.SIZE_BYTES)
    }

    override fun getSBlockType(): ITpduT1.ISBlockType {
        check(type == ITpduT1.Type.S_BLOCK) {
            "Wrong block type: $type"
        }
        // The masked PCB is matched first against the standard SBlockType values, then against
        // SBlockTypeEx by unsigned value; no match throws IllegalStateException.
        val value = (pcb.toInt() and ITpduT1.PCB_S_BLOCK_VALUE_MASK).toByte()
        return ITpduT1.SBlockType.values().find { it.value == value }
            ?: SBlockTypeEx.values().find { it.value == value.toUByte() }
            ?: error("Unknown S-block type: $value")
    }

    public companion object {

        public fun parse(tpdu: ByteBuffer): TpduT1Ex {
            val buff = tpdu.asROBufferResetPosition()
            // Six bytes is the four-byte prologue plus the CRC, with no information.
            require(buff.remaining() >= 6) {
                "Minimum TPDU length is 6, but has ${buff.remaining()}"
            }
            buff.checkCrc16()
            // Skip NAD and PCB to the information length field
            (buff as Buffer).position(2)
            val length = buff.getUShort().toInt()
            require(length <= MAX_INFORMATION_LENGTH) {
                "Length cannot be greater than $MAX_INFORMATION_LENGTH: $length"
            }
            // Information is followed by the two-byte CRC
            check(buff.remaining() == length + 2) {
                "TPDU parsing error"
            }
            // Example: a 10-byte frame with length 4 has 6 bytes left after offset 4, matching 4 +
            // 2. The four information bytes are copied, and buff is passed on with its position
            // just before the CRC.
            val data = ByteArray(length).apply {
                buff.get(this)
            }
            return TpduT1ExImpl(data, buff)
        }

        fun buildIBlocks(
            info: ByteArray,
            parametersT1: ParametersT1
        ): List<TpduT1Ex> {
            // Each block draws the next sequence number from the supplier in block order. All
            // blocks but the last set the more-data bit, so three pieces give true, true, false.
            val blocks = ITpduT1.splitInfo(info, parametersT1.ifsc)
            return blocks.mapIndexed { iBlockNumber, blockInfo ->
                iBlock(
                    blockInfo,
                    parametersT1.sequenceSupplier.nextT1SequenceNumber,
                    iBlockNumber != blocks.size - 1
                )
            }
        }

        fun buildRBlock(
            expectedIBlockSequenceNumber: Boolean,
            type: ITpduT1.RBlockType
        ): TpduT1Ex {
            // An R-block carries no information: the frame is NAD, PCB, a zero length and the CRC,
            // six bytes in all.
            return TpduT1ExImpl(
                ByteArray(0), ByteBuffer.allocate(6)
                    .put(nad())
                    .put(ITpduT1.pcbRBlock(expectedIBlockSequenceNumber, type))
                    .putShort(0)
                    .putCrc16()
            )
        }

        fun buildSBlock(
            info: ByteArray,
            responseBit: Boolean,
            type: ITpduT1.ISBlockType
        ): TpduT1Ex {
            // The size check runs before any bytes are written, so an S-block that fails it never
            // gets a frame.
            type.checkInformationLength(info, responseBit)
            return TpduT1ExImpl(
                info, ByteBuffer.allocate(info.size + 6)
                    .put(nad())
                    .put(ITpduT1.pcbSBlock(responseBit, type))
                    .putShort(info.size.toShort())
                    .put(info)
                    .putCrc16()
            )
        }

        /**
         * Every built block uses the same NAD, 0x21.
         */
        private fun nad(): Byte = DEFAULT_NAD

        private fun iBlock(
            info: ByteArray,
            sequenceNumber: Boolean,
            hasMoreData: Boolean
        ): TpduT1Ex {
            // This limit also keeps info.size within the two-byte length that putShort writes.
            require(info.size <= MAX_INFORMATION_LENGTH) {
                "Data cannot fit into T1Ex block, data size: ${info.size}"
            }
            return TpduT1ExImpl(
                info, ByteBuffer.allocate(info.size + 6)
                    .put(nad())
                    .put(ITpduT1.pcbIBlock(sequenceNumber, hasMoreData))
                    .putShort(info.size.toShort())
                    .put(info)
                    .putCrc16()
            )
        }
    }
}
