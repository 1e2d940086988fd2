@file:JvmName("CipKt")

package ru.ralvitor.rtcore.spi.tpdut1ex

import java.nio.Buffer
import java.nio.ByteBuffer

import ru.ralvitor.shared.utility.getUByte

val ISSUER_ID_LENGTHS = intArrayOf(3, 4)

const val MAX_CIP_SIZE = 64

const val HISTORICAL_BYTES_MAX_LENGTH = 32

/**
 * Reads one unsigned length byte, then exactly that many bytes. A length of 0 gives an empty
 * array. ByteBuffer.get throws BufferUnderflowException if too few bytes remain.
 */
internal fun ByteBuffer.getLengthPrecededByteArray(): ByteArray {
    val length = getUByte().toInt()
    return ByteArray(length).apply {
        get(this)
    }
}

/**
 * Returns a slice starting right after the length byte, then advances this buffer by the declared
 * length. Buffer.position throws if that passes the limit.
 */
internal fun ByteBuffer.sliceSkipLengthPreceded(): ByteBuffer {
    val length = getUByte().toInt()
    return slice().also {
        (this as Buffer).position(position() + length)
    }
}

const val SPI_PHYSICAL_LAYER_ID = 1
const val I2C_PHYSICAL_LAYER_ID = 2
