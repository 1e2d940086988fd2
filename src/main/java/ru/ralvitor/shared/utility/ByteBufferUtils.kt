/*
 * Read helpers for ByteBuffer: asArray copies everything up to the limit regardless of position,
 * while uByte and uShort read at the position and advance it.
 */
package ru.ralvitor.shared.utility

import java.nio.ByteBuffer

fun ByteBuffer.asROBufferResetPosition(): ByteBuffer =
    this.asReadOnlyBuffer().apply { position(0) }

fun ByteBuffer.asArray(): ByteArray =
    ByteArray(limit()).also {
        this.asROBufferResetPosition().get(it)
    }

fun ByteBuffer.getUByte(): UByte = get().toUByte()

fun ByteBuffer.getUShort(): UShort = getShort().toUShort()
