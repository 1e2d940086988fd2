/*
 * Wraps a LocalSocket with a SocketReader for full-buffer reads, its output stream, and
 * pass-through close.
 */
package ru.ralvitor.rtcore.network

import android.net.LocalSocket

import java.io.Closeable

class Socket(@JvmField val socket: LocalSocket) : Closeable {

    @JvmField val input = SocketReader(socket.inputStream)

    @JvmField val output = socket.outputStream!!

    override fun close() = socket.close()
}
