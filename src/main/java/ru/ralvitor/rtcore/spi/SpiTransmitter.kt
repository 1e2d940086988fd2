/*
 * Runs the T=1 block protocol over an SPI transport. An APDU is split into I-blocks, each block is
 * sent, and the card's replies are handled until that block is accepted; the info bytes of the
 * card's I-blocks are joined into the response. Construction resynchronises the card and
 * negotiates IFSD before anything else. Host S-block requests go through transmitSBlock, which
 * expects a matching response, and all other blocks go through sendReceiveErrorFree, which makes
 * up to three attempts. Sequence bits, the IFSC and a one-shot BWT multiplier are state shared by
 * these methods.
 */
package ru.ralvitor.rtcore.spi

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.nio.ByteBuffer

import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException
import ru.ralvitor.rtcore.reader.PhysicalReader
import ru.ralvitor.rtcore.reader.card.Apdu
import ru.ralvitor.rtcore.reader.card.Card
import ru.ralvitor.rtcore.spi.device.SpiPhysicalTransport
import ru.ralvitor.rtcore.spi.tpdut1ex.Cip
import ru.ralvitor.rtcore.spi.tpdut1ex.SBlockTypeEx.CIP
import ru.ralvitor.rtcore.spi.tpdut1ex.TpduT1Ex
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.RBlockType.ACKNOWLEDGEMENT
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.RBlockType.OTHER_ERROR
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.SBlockType.ABORT
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.SBlockType.IFS
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.SBlockType.RESYNCH
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.SBlockType.WTX
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.Type.I_BLOCK
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.Type.R_BLOCK
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.Type.S_BLOCK
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1
import ru.ralvitor.shared.utility.LazyString
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.asHex
import ru.ralvitor.shared.utility.getUShort

private fun cipParsingFailedMessage(buffer: ByteBuffer): String =
    "CIP parsing failed, buffer: ${buffer.asHex()}"

private fun tpduParsingFailedMessage(buffer: ByteBuffer): String =
    "TpduT1Ex parsing failed, buffer: ${buffer.asHex()}"

private fun receivedTpduMessage(tpdu: TpduT1Ex): String =
    "Received TpduT1Ex ${tpdu.type} ${tpdu.rawTpdu.asHex()}"

/**
 * Logs the raw bytes of a CIP that fails to parse, then rethrows the same error.
 */
internal fun parseCip(cip: ByteBuffer): Cip {
    return try {
        Cip.parse(cip)
    } catch (e: Throwable) {
        Logger.w(SpiTransmitter::class.simpleName) { cipParsingFailedMessage(cip) }
        throw e
    }
}

/**
 * Logs each parsed block, or the raw buffer on failure, then rethrows; sendReceiveErrorFree turns
 * that failure into a retry, while transmitSBlock lets it propagate.
 */
internal fun parseTpduT1Ex(tpdu: ByteBuffer): TpduT1Ex {
    return try {
        TpduT1Ex.parse(tpdu).also {
            Logger.v(SpiTransmitter::class.simpleName) { receivedTpduMessage(it) }
        }
    } catch (e: Throwable) {
        Logger.w(SpiTransmitter::class.simpleName) { tpduParsingFailedMessage(tpdu) }
        throw e
    }
}

class SpiTransmitter internal constructor(
        private val spiTransport: SpiPhysicalTransport,
        ifsc: Int
) : PhysicalReader.Transmitter, Closeable {
    /**
     * N(S) bit the card's next I-block must carry; it is updated from each received I-block and
     * sent as N(R) in host R-blocks.
     */
    private var t1CardNextSequenceNumber = false
    /**
     * Host N(S) bit, read only through t1HostSequenceNumberConsume.
     */
    private var t1HostSequenceNumber = false
    /**
     * The lambda hands ParametersT1 the consuming getter, so each evaluation takes the current
     * host bit and flips it.
     */
    private var parametersT1 = ParametersT1({ t1HostSequenceNumberConsume }, ifsc)
    /**
     * Set by a card WTX request.
     */
    private var bwtMultiplier = 1
    private val negotiatedProtocol = Card.SCARD_PROTOCOL_T1

    /**
     * Returns the pending multiplier and resets it to 1, e.g. after a WTX of 3 the next
     * sendReceive gets 3 and later ones get 1.
     */
    private val bwtMultiplierConsume: Int
        get() {
            val multiplier = bwtMultiplier
            bwtMultiplier = 1
            return multiplier
        }

    /**
     * Returns the stored bit and inverts it, giving false, true, false on successive reads.
     */
    private val t1HostSequenceNumberConsume: Boolean
        get() {
            val result = t1HostSequenceNumber
            t1HostSequenceNumber = !result
            return result
        }

    /**
     * RESYNCH runs first so the card's sequence state matches the host's fresh false bits; IFSD
     * negotiation follows.
     */
    init {
        resetSequenceNumberForCard()
        negotiateIfsd()
    }

    override fun close() {}

    override fun getProtocol(): Int = negotiatedProtocol

    override fun negotiate(negotiableProtocols: Int): Int {
        // Requests without the T=1 bit are rejected, whatever else they allow.
        if ((negotiableProtocols and Card.SCARD_PROTOCOL_T1) == 0) {
            throw ProtoMismatchException("Support for the required protocol is missing. negotiableProtocols: " +
                    negotiableProtocols)
        }
        return negotiatedProtocol
    }

    /**
     * Asks for the card's CIP with an S-block and parses the info field of the response.
     */
    internal fun readCip(): Cip {
        val response = transmitSBlock(TpduT1Ex.buildSBlock(CIP))
        check(response.sBlockType == CIP) { "Wrong S-block type: ${response.sBlockType}" }
        check(response.hasResponseBit()) { "S-block does not contain response bit" }
        return parseCip(ByteBuffer.wrap(response.info))
    }

    /**
     * Blocks are processed in order; the result is the info bytes of every I-block the card sent
     * back, concatenated.
     */
    override fun transmit(apdu: Apdu): ByteBuffer {
        val stream = ByteArrayOutputStream()

        for (block in TpduT1Ex.buildIBlocks(apdu, parametersT1)) {
            processBlock(block, stream)
        }

        return ByteBuffer.wrap(stream.toByteArray())
    }

    private fun negotiateIfsd() {
        // Two bytes, big-endian by ByteBuffer default.
        val ifsdValue = ByteBuffer.allocate(2).putShort(TpduT1Ex.IFSD.toShort()).array()

        val response = transmitSBlock(TpduT1Ex.buildSBlock(IFS, ifsdValue))
        // The card must echo the same bytes in its IFS response, otherwise construction fails.
        if (response.info.contentEquals(ifsdValue)) return // Value was negotiated

        error("IFSD was not negotiated")
    }

    /**
     * Sends block and acts on the card's reply, recursing for acknowledgements, resends and
     * S-block responses, so one call can cover a whole chained card reply.
     */
    private fun processBlock(block: TpduT1Ex, stream: ByteArrayOutputStream) {
        val responseBlock = sendReceiveErrorFree(block)

        when (responseBlock.type) {
            I_BLOCK -> {
                stream.write(responseBlock.info)
                // the card's next I-block is expected with the inverted sequence number
                t1CardNextSequenceNumber = !responseBlock.sequenceNumberBit

                // Chained reply, e.g. the card sends N(S)=0 with the more-data bit set and the
                // host answers with an acknowledgement R-block with N(R)=1 to get the next part.
                if (responseBlock.hasMoreDataBit()) {
                    val acknowledgeBlock = TpduT1Ex.buildRBlock(ACKNOWLEDGEMENT, t1CardNextSequenceNumber)
                    processBlock(acknowledgeBlock, stream)
                }
            }
            R_BLOCK -> {
                val rBlockType = responseBlock.rBlockType

                // N(R) differing from the sent N(S) means the block was accepted, e.g. sent N(S)=0
                // and received N(R)=1, so transmit moves on; with any type other than
                // acknowledgement that is an error.
                if (responseBlock.sequenceNumberBit != block.sequenceNumberBit) {
                    when (rBlockType) {
                        ACKNOWLEDGEMENT -> {
                            // block is already fully sent
                            return
                        }
                        else -> {
                            error("Received error-free R-block with unexpected type $rBlockType")
                        }
                    }
                } else {
                    // block is erroneous and should be retransmitted
                    Logger.w(SpiTransmitter::class.simpleName,
                            LazyString { "Received R-block indicating an error, block type: $rBlockType" })
                    processBlock(block, stream)
                    return
                }
            }
            S_BLOCK -> {
                // Card S-blocks reaching this path must be requests.
                if (responseBlock.hasResponseBit()) {
                    error("Received unexpected S-block with response bit set")
                }

                val sBlockType = responseBlock.sBlockType

                // Request types other than IFS, WTX and ABORT are ignored, and the call returns
                // without writing anything.
                when (sBlockType) {
                    IFS -> {
                        // The first two info bytes, unsigned big-endian, become the IFSC for
                        // I-blocks built afterwards.
                        val ifs = ByteBuffer.wrap(responseBlock.info).getUShort().toInt()
                        setParametersT1(ifs)

                        // Each request is answered with a response S-block echoing its info, sent
                        // through the same path, so the card's next block is handled too.
                        processBlock(
                                TpduT1Ex.buildSBlock(sBlockType, responseBlock.info, true),
                                stream
                        )
                    }
                    WTX -> {
                        // First info byte read unsigned, e.g. 0x03 gives 3.
                        bwtMultiplier = responseBlock.info.first().toUByte().toInt()

                        processBlock(
                                TpduT1Ex.buildSBlock(sBlockType, responseBlock.info, true),
                                stream
                        )
                    }
                    ABORT -> {
                        // The abort is answered before the exchange is failed.
                        processBlock(
                                TpduT1Ex.buildSBlock(sBlockType, responseBlock.info, true),
                                stream
                        )
                        error("Received abort request")
                    }
                    else -> { /* do nothing */
                    }
                }
            }
            else -> error("Unexpected block type: ${responseBlock.type}")
        }
    }

    /**
     * A failure propagates, since transmitSBlock makes no retry.
     */
    private fun resetSequenceNumberForCard() {
        transmitSBlock(TpduT1Ex.buildSBlock(RESYNCH))
    }

    /**
     * Sends block to card until exceptionless answer or until attempts
     * are expired. Checks for sequence number of received block if it's I-block.
     */
    private fun sendReceiveErrorFree(block: TpduT1Ex): TpduT1Ex {
        // Host S-block requests expect a matching S-block response and belong to transmitSBlock;
        // responses to card requests are allowed here.
        if (block.type == S_BLOCK && !block.hasResponseBit()) {
            throw IllegalArgumentException("S-block request should not be processed with this method")
        }

        var block = block

        // attempts to send block 3 times
        (1..3).forEach { attempt ->
            Logger.v(SpiTransmitter::class.simpleName,
                    LazyString { "Sending TpduT1Ex ${block.type} ${block.rawTpdu.asHex()}" })

            val answer: ByteBuffer
            try {
                // Each attempt consumes the WTX multiplier, so a retry uses 1 again.
                answer = spiTransport.sendReceive(block.rawTpdu, bwtMultiplierConsume)
            } catch (e: SpiSendReceiveException) {
                // Only SpiSendReceiveException leads to a retry, and other transport exceptions
                // propagate; return@forEach moves on to the next attempt.
                block = getNextErrorFreeBlock(block, attempt, e)
                return@forEach
            }

            try {
                val responseTpduT1Ex = parseTpduT1Ex(answer)

                // The wrong-bit error is thrown inside the try, so it is retried like a parse
                // failure.
                if (responseTpduT1Ex.type == I_BLOCK &&
                    responseTpduT1Ex.sequenceNumberBit != t1CardNextSequenceNumber) {
                    error("Received I-block with wrong sequence number bit: " +
                            responseTpduT1Ex.sequenceNumberBit)
                }
                return responseTpduT1Ex
            } catch (e: Exception) {
                // On the third failure getNextErrorFreeBlock throws, so the loop does not reach
                // the final error call.
                block = getNextErrorFreeBlock(block, attempt, e)
            }
        }

        error("This exception should never be thrown")
    }

    /**
     * Picks the block for the next attempt, or throws IOException carrying the last error once
     * attempt 3 has failed.
     */
    private fun getNextErrorFreeBlock(block: TpduT1Ex, attempt: Int,
                                      e: Exception): TpduT1Ex {
        Logger.w(SpiTransmitter::class.simpleName, e,
                LazyString { "TpduT1Ex block transmit failed, attempt $attempt" })

        if (attempt == 3) {
            throw IOException("TpduT1Ex block transmit attempts are expired", e)
        }

        // An I- or S-block is replaced by an OTHER_ERROR R-block with the expected card bit; a
        // failed R-block is sent again unchanged.
        return when (block.type) {
            I_BLOCK, S_BLOCK -> {
                // ask the card to retransmit its last block
                Logger.v(SpiTransmitter::class.simpleName, LazyString { "Asking to retransmit block" })
                TpduT1Ex.buildRBlock(OTHER_ERROR, t1CardNextSequenceNumber)
            }
            R_BLOCK -> {
                block
            }
        }
    }

    private fun setParametersT1(ifsc: Int) {
        // Reuses the consuming lambda, so a new IFSC leaves the host sequence bit where it was.
        parametersT1 = ParametersT1({ t1HostSequenceNumberConsume }, ifsc)
    }

    /**
     * Single send with no multiplier argument and no retry; the reply must be the same S-block
     * type with its response bit set, otherwise an IllegalStateException is thrown.
     */
    private fun transmitSBlock(block: TpduT1Ex): TpduT1Ex {
        require(block.type == S_BLOCK) { "Wrong block type: $block" }

        Logger.v(SpiTransmitter::class.simpleName,
                LazyString { "Sending TpduT1Ex ${block.type} ${block.rawTpdu.asHex()}" })

        val rawResponse = spiTransport.sendReceive(block.rawTpdu)
        val response = parseTpduT1Ex(rawResponse)

        check(response.sBlockType == block.sBlockType) {
            "Wrong S-block type: got ${response.sBlockType}, expected ${block.sBlockType}"
        }

        check(response.hasResponseBit()) { "Received S-block does not contain response bit" }
        return response
    }
}
