/*
 * Blocks until a ByteBuffer's backing array holds exactly limit() bytes from the stream, or throws
 * if the stream ends first.
 */
package ru.ralvitor.rtcore.network

import java.io.InputStream
import java.nio.ByteBuffer

import ru.ralvitor.rtcore.exception.ConnectionClosedException

class SocketReader(private val input: InputStream) {
    fun readData(dataUnit: ByteBuffer) {
        var read = 0;
        while (read != dataUnit.limit()) {
            // Limit 8, first read returns 3: the next call asks for up to 5 bytes at offset 3.
            val delta = input.read(dataUnit.array(), read, dataUnit.limit() - read)
            if (delta == -1) {
                throw ConnectionClosedException("Connection closed while read")
            }
            read += delta
        }
    }
}
