package ru.ralvitor.shared.utility

import java.nio.ByteBuffer

fun ByteBuffer.asHex(): String =
    if (limit() == 0) {
        "<none>"
    } else {
        bytesToHex(this)
    }

/**
 * ByteBuffer.allocate is big-endian by default, so 0x1234 prints as "12 34".
 */
fun Short.asHex(): String =
    ByteBuffer.allocate(Short.SIZE_BYTES).also { it.putShort(this) }.asHex()

fun ByteArray.asHex(): String =
    if (isEmpty()) {
        "<none>"
    } else {
        bytesToHex(this)
    }

/**
 * Masking with 0xff makes a negative byte such as -1 print as "ff".
 */
private fun Byte.asHex(): String = "%02x".format(toInt() and 0xff)

/**
 * Absolute get(i) from 0 up to the limit reads the whole content without moving the buffer's
 * position.
 */
private fun bytesToHex(bytes: ByteBuffer): String =
    with(StringBuilder()) {
        for (i in 0 until bytes.limit()) {
            if (i != 0) {
                append(' ')
            }
            append(bytes[i].asHex())
        }
        toString()
    }

private fun bytesToHex(bytes: ByteArray): String =
    bytes.joinToString(" ") { it.asHex() }
