/*
 * Parses a CIP byte sequence into a Cip object holding the protocol version, issuer ID, physical
 * layer ID, physical and data-link parameter groups, and historical bytes. Cip.parse reads these
 * fields in that order from one buffer. It uses the two length-prefixed helpers below for the
 * variable-length parts and hands each parameter group to its own nested parse. A size or ID out
 * of range fails a require with IllegalArgumentException.
 */
package ru.ralvitor.rtcore.spi.tpdut1ex

import java.nio.Buffer
import java.nio.ByteBuffer

import ru.ralvitor.shared.utility.asHex
import ru.ralvitor.shared.utility.asROBufferResetPosition
import ru.ralvitor.shared.utility.getUByte
import ru.ralvitor.shared.utility.getUShort

val ISSUER_ID_LENGTHS = intArrayOf(3, 4)

const val MAX_CIP_SIZE = 64

const val HISTORICAL_BYTES_MAX_LENGTH = 32

/**
 * Reads a one-byte length n and then exactly n bytes into a new array, advancing the position by n
 * + 1. A length byte of 0 gives an empty array, and fewer than n remaining bytes make get throw
 * BufferUnderflowException.
 */
internal fun ByteBuffer.getLengthPrecededByteArray(): ByteArray {
    val length = getUByte().toInt()
    return ByteArray(length).apply {
        get(this)
    }
}

/**
 * Reads a one-byte length, returns a slice that starts just after it, and moves this buffer's
 * position past the length-prefixed block. The slice runs to this buffer's limit, not just length
 * bytes.
 */
internal fun ByteBuffer.sliceSkipLengthPreceded(): ByteBuffer {
    val length = getUByte().toInt()
    // The position is set through Buffer so the call binds to Buffer.position(int), which every
    // Java version has, rather than the ByteBuffer override added in Java 9. The skip moves the
    // original buffer, not the slice.
    return slice().also {
        (this as Buffer).position(position() + length)
    }
}

const val SPI_PHYSICAL_LAYER_ID = 1
const val I2C_PHYSICAL_LAYER_ID = 2

internal class Cip private constructor(
    val protocolVersion: Int,
    val issuerId: ByteArray,
    val physicalLayerId: Int,
    val physicalLayerParams: PhysicalLayerParameters,
    val dataLayerParams: DataLinkLayerParameters,
    val historicalBytes: ByteArray
) {
    /**
     * Holds the two data-link values, both read as unsigned 16-bit numbers from the start of their
     * block.
     */
    class DataLinkLayerParameters private constructor(
        val bwtMillis: Int,
        val ifsc: Int
    ) {
        override fun toString(): String {
            return "${DataLinkLayerParameters::class.simpleName}(bwtMillis=$bwtMillis, ifsc=$ifsc)"
        }

        companion object {
            /**
             * Reads bwtMillis and then ifsc, two bytes each, so the block needs at least four
             * bytes; anything after the fourth byte is ignored.
             */
            fun parse(buffer: ByteBuffer): DataLinkLayerParameters {
                val buff = buffer.asROBufferResetPosition()
                return DataLinkLayerParameters(
                    buff.getUShort().toInt(),
                    buff.getUShort().toInt()
                )
            }
        }
    }

    /**
     * Holds the physical-layer values. configuration keeps the raw signed byte, while every other
     * field is unsigned.
     */
    class PhysicalLayerParameters private constructor(
        val configuration: Byte,
        val pwtMillis: Int,
        val mcfKHz: Int,
        val pstMillis: Int,
        val mpotMultiplier: Int,
        val segtMicros: Int,
        val seal: Int,
        val wutMicros: Int
    ) {
        override fun toString(): String {
            return "${PhysicalLayerParameters::class.simpleName}(configuration=$configuration, pwtMillis=$pwtMillis, " +
                    "mcfKHz=$mcfKHz, pstMillis=$pstMillis, mpotMultiplier=$mpotMultiplier, " +
                    "segtMicros=$segtMicros, seal=$seal, wutMicros=$wutMicros)"
        }

        companion object {
            /**
             * Reads 12 bytes in fixed order: configuration (1), pwtMillis (1), mcfKHz (2),
             * pstMillis (1), mpotMultiplier (1), segtMicros (2), seal (2), wutMicros (2). Bytes
             * after these are ignored.
             */
            fun parse(buffer: ByteBuffer): PhysicalLayerParameters {
                val buff = buffer.asROBufferResetPosition()
                return PhysicalLayerParameters(
                    buff.get(),
                    buff.getUByte().toInt(),
                    buff.getUShort().toInt(),
                    buff.getUByte().toInt(),
                    buff.getUByte().toInt(),
                    buff.getUShort().toInt(),
                    buff.getUShort().toInt(),
                    buff.getUShort().toInt()
                )
            }
        }
    }

    override fun toString(): String {
        return "${Cip::class.simpleName}(protocolVersion=$protocolVersion, " +
                "issuerId=${issuerId.asHex()}, " +
                "physicalLayerId=$physicalLayerId, ${System.lineSeparator()}" +
                "physicalLayerParams=$physicalLayerParams, ${System.lineSeparator()}" +
                "dataLayerParams=$dataLayerParams, ${System.lineSeparator()}" +
                "historicalBytes=${historicalBytes.asHex()})"
    }

    companion object {
        /**
         * The cap of 64 bytes is checked on the whole remaining view before any field is read.
         */
        fun parse(buffer: ByteBuffer): Cip {
            val buff = buffer.asROBufferResetPosition()
            require(buff.remaining() <= MAX_CIP_SIZE) {
                "CIP cannot be greater than ${MAX_CIP_SIZE}, got ${buff.remaining()}"
            }
            val protocolVersion = buff.getUByte().toInt()
            val issuerId = buff.getLengthPrecededByteArray()
            // Only a 3- or 4-byte issuer ID passes. For example, length byte 0x03 reads three ID
            // bytes, while 0x05 is rejected only after its five bytes have been consumed.
            require(ISSUER_ID_LENGTHS.any { issuerIdLength ->
                issuerId.size == issuerIdLength
            }) { "Issuer ID size is ${issuerId.size}, but can be ${ISSUER_ID_LENGTHS.joinToString()}" }
            val physicalLayerId = buff.getUByte().toInt()
            // Any physical layer other than SPI (1) is rejected, so I2C_PHYSICAL_LAYER_ID never
            // passes here.
            require(physicalLayerId == SPI_PHYSICAL_LAYER_ID) {
                "Only SPI can be the Physical Layer, got layer ID: $physicalLayerId"
            }
            // Each group is parsed from its slice while the outer buffer skips by the declared
            // prefix. The next field therefore starts right after the declared block length,
            // however many bytes the group parser read.
            val physicalLayerParams =
                PhysicalLayerParameters.parse(buff.sliceSkipLengthPreceded())
            val dataLayerParams =
                DataLinkLayerParameters.parse(buff.sliceSkipLengthPreceded())
            val historicalBytes = buff.getLengthPrecededByteArray()
            // The cap of 32 applies to the declared length; bytes after the historical bytes are
            // not checked.
            require(historicalBytes.size <= HISTORICAL_BYTES_MAX_LENGTH) {
                "Historical bytes cannot be longer than $HISTORICAL_BYTES_MAX_LENGTH, " +
                        "got ${historicalBytes.size}"
            }
            return Cip(
                protocolVersion,
                issuerId,
                physicalLayerId,
                physicalLayerParams,
                dataLayerParams,
                historicalBytes
            )
        }
    }
}
