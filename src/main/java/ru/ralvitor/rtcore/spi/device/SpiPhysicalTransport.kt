/*
 * Performs one block exchange with an SPI device. The request is written, then the code polls for
 * a non-zero first response byte, reads a five-byte head and then the data length that the head
 * declares. The returned buffer holds the polled byte, the head and the data, positioned at zero.
 */
package ru.ralvitor.rtcore.spi.device

import java.nio.ByteBuffer
import ru.ralvitor.rtcore.spi.checkSpiSendReceiveCondition
import ru.ralvitor.rtcore.spi.tpdut1ex.MAX_INFORMATION_LENGTH
import ru.ralvitor.shared.utility.asArray
import ru.ralvitor.spi.SpiDevice

internal class SpiPhysicalTransport(
    private val spiDevice: SpiDevice,
    private val pollingDelayMicros: Long = 1000,
    private val blockWaitingTimeMillis: Int = 300
) {

    private fun poll(timeoutMillis: Int): Byte {
        val txBuffer = ByteArray(1)
        val rxBuffer = ByteArray(1)
        val pollingStarted = System.currentTimeMillis()

        while (!Thread.currentThread().isInterrupted) {

            spiDevice.transfer(txBuffer, rxBuffer, 1)
            if (rxBuffer[0].toInt() != 0) {
                return rxBuffer[0]
            }

            // Integer division turns the default 1000 microseconds into a 1 ms sleep; any value
            // under 1000 gives no sleep at all.
            Thread.sleep(pollingDelayMicros / 1000)

            val pollingElapsed = System.currentTimeMillis() - pollingStarted
            // Checked after each sleep, so the wait can overrun the limit by up to one polling
            // interval before failing.
            checkSpiSendReceiveCondition(pollingElapsed <= timeoutMillis) {
                "SPI polling timeout $timeoutMillis"
            }
        }

        throw InterruptedException("SPI polling interrupted")
    }

    fun sendReceive(buffer: ByteBuffer, bwtMultiplier: Int = 1): ByteBuffer {
        val packet = buffer.asArray()
        spiDevice.write(packet, packet.size)

        // With the defaults the limit is 300 * 1 * 3 = 900 ms.
        val magic = poll(blockWaitingTimeMillis * bwtMultiplier * 3)

        val responseHead = ByteArray(5)
        spiDevice.read(responseHead, responseHead.size)

        val length =
            ByteBuffer.wrap(responseHead).getShort(1).toUShort()
        checkSpiSendReceiveCondition(length <= MAX_INFORMATION_LENGTH.toUInt()) {
            "Length cannot be greater than $MAX_INFORMATION_LENGTH: $length"
        }

        // 6 covers the polled byte plus the five head bytes.
        val response = ByteBuffer.allocate(6 + length.toInt())
        response.put(magic)
        response.put(responseHead)
        if (length > 0u) {
            val responseData = ByteArray(length.toInt())
            spiDevice.read(responseData, responseData.size)
            response.put(responseData)
        }

        response.position(0)

        return response
    }
}
