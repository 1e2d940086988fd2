/*
 * Drives the CCID bulk-pipe protocol for one card: every operation sends a command on the output
 * endpoint and reads one matching response from the input endpoint. Construction takes the
 * reader's USB connection and powers the card on to get the cold ATR; close powers it off and
 * hands the connection back, so an instance spans one power cycle. negotiate must succeed before
 * transmit, which either passes the APDU through in an XfrBlock or, for T=1 on a TPDU-level
 * reader, splits it into T=1 I-blocks and answers the card's R- and S-blocks here. A running bSeq
 * counter and the two T=1 sequence bits are state shared by all exchanges.
 */
package ru.ralvitor.rtcore.usb.ccid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.CcidException;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.card.Card;
import ru.ralvitor.rtcore.reader.card.PpsBuilder;
import ru.ralvitor.rtcore.reader.card.PpsParameters;
import ru.ralvitor.rtcore.usb.ccid.message.CcidError;
import ru.ralvitor.rtcore.usb.ccid.message.CcidResponse;
import ru.ralvitor.rtcore.usb.ccid.message.Command;
import ru.ralvitor.rtcore.usb.ccid.message.Response;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.TpduT1;
import ru.ralvitor.shared.utility.Logger;
import ru.ralvitor.shared.utility.Utils;

public class CcidTransmitter implements PhysicalReader.Transmitter {
    public CcidTransmitter(AbstractCcidPcscReader.CcidPhysicalReader physicalReader,
                           CcidDescriptorInfo ccidDescriptorInfo) throws PcscException {
        mPhysicalReader = Objects.requireNonNull(physicalReader);

        // The connection is acquired before anything is sent, so every failure after this point
        // must release it again.
        physicalReader.acquireUsbConnection();
        try {
            mCcidDescriptorInfo = Objects.requireNonNull(ccidDescriptorInfo);

            // bPowerSelect: 0 -- automatic voltage selection, 1 -- 5V
            final byte powerSelect =
                    ccidDescriptorInfo.hasFeature(CcidDescriptorInfo.Feature.AUTOMATIC_ICC_VOLTAGE_SELECTION)
                            ? (byte) 0
                            : (byte) 1;

            // Power-on is the first command on this connection and uses bSeq 0; its data block is
            // the cold ATR.
            mColdAtr = Atr.parse(powerOn(powerSelect));
        } catch (Exception e) {
            // Any failure, including a null descriptor, returns the connection before the
            // exception leaves the constructor.
            mPhysicalReader.releaseUsbConnection();
            throw new InternalErrorException(e);
        }
    }

    public Atr getColdAtr() {
        return mColdAtr;
    }

    @Override
    public void close() throws PcscException {
        try {
            powerOff();
        } catch (CcidException e) {
            throw new InternalErrorException("Can't do power off", e);
        } finally {
            // Released even when power-off fails, so the connection is never left held by a closed
            // transmitter.
            mPhysicalReader.releaseUsbConnection();
        }
    }

    @Override
    public int getProtocol() {
        return mProtocol;
    }

    @Override
    public int negotiate(int protocolMask) throws ProtoMismatchException {
        // Protocols are tried in order; the first whose negotiation throws nothing becomes
        // mProtocol and is returned.
        final int[] protocolsByPriority = getProtocolsByPriority(protocolMask);

        Exception lastException = null;
        for (int protocol : protocolsByPriority) {
            try {
                negotiateProtocol(protocol);
                return (mProtocol = protocol);
            } catch (Exception e) {
                // A failed protocol is only logged; the last failure becomes the cause if no
                // protocol succeeds.
                lastException = e;
                Logger.w(getClass().getName(), e, () -> "Failed to negotiate protocol " + protocol);
            }
        }
        throw new ProtoMismatchException(
                "Protocols mismatch, failed to negotiate the protocol", lastException);
    }

    @Override
    public ByteBuffer transmit(Apdu apdu) throws PcscException {
        // 0 -- protocol is not negotiated yet
        if (mProtocol == 0) {
            throw new InternalErrorException("Protocol not negotiated");
        }

        // Only TPDU-level readers need the block chain built here; APDU-level readers, and T=0,
        // get the APDU bytes unchanged in one XfrBlock.
        if (mProtocol == Card.SCARD_PROTOCOL_T1
                && mCcidDescriptorInfo.getExchangeLevel() == CcidDescriptorInfo.ExchangeLevel.TPDU) {
            // T=1 on a TPDU level reader: the block chain is built here
            return transmitT1IBlockChain(apdu);
        } else {
            return rawTransmit(apdu.asByteBuffer());
        }
    }

    /**
     * Accepts a PPS reply that echoes the request byte for byte, or one that starts with 0xFF, has
     * a zero LRC, keeps PPS0's protocol nibble and carries no PPS1..PPS3 the request lacked.
     */
    private static boolean checkPpsSuccess(ByteBuffer request, ByteBuffer response) {
        if (request.equals(response)) {
            return true;
        }

        // PPSS
        if (response.get(0) != (byte) 0xFF) {
            return false;
        }

        // Check checksum and PPS0
        if (Utils.calcLrc(response) != 0) {
            // The LRC of a valid PPS reply, check byte included, comes out as zero.
            return false;
        }
        byte requestPPS0 = request.get(1);
        byte responsePPS0 = response.get(1);
        // The low nibble of PPS0 is the protocol T, which the card may not change.
        if ((requestPPS0 & 0x0F)
                != (responsePPS0 & 0x0F)) {
            return false;
        }

        // Indexes 2, 3 and 4 are compared in both buffers at the same position whether or not an
        // earlier parameter is present.
        int responseIdx = 2; // index of PPS1, next one
        byte mask = 0x10;

        // Check PPS1, PPS2, PPS3
        for (int i = 0; i < 3; i++) {
            // The card may drop a parameter the request had, but may not add one: request bit 0
            // with reply bit 1 fails.
            if (((responsePPS0 & mask) != (requestPPS0 & mask))
                    && ((responsePPS0 & mask) != 0)
            ) {
                return false;
            }

            // A parameter the card keeps must have the value the request asked for.
            if (((responsePPS0 & mask) == mask)
                    && (response.get(responseIdx) != request.get(responseIdx))) {
                return false;
            }

            // mask walks 0x10, 0x20, 0x40, the PPS0 presence bits for PPS1, PPS2 and PPS3.
            mask <<= 1;
            responseIdx++;
        }

        return true;
    }

    /**
     * The PPS carries the protocol and the Fi/Di byte; a rejected reply surfaces as
     * IllegalStateException, which negotiate catches like any other failure.
     */
    private void doPpsExchange(byte protocol, PpsParameters params) throws PcscException {
        final ByteBuffer request = new PpsBuilder(protocol).setFD(params.getFD()).build();
        final ByteBuffer response = rawTransmit(request);

        if (!checkPpsSuccess(request, response)) {
            throw new IllegalStateException("PPS exchange failed");
        }
    }

    // Protocol mask bits: 1 -- T=0, 2 -- T=1
    private int[] getProtocolsByPriority(int protocolMask) {
        boolean hasT1 = (protocolMask & Card.SCARD_PROTOCOL_T1) != 0;
        boolean hasT0 = (protocolMask & Card.SCARD_PROTOCOL_T0) != 0;

        // With both protocols allowed, APDU-level readers try T=1 first and other readers T=0
        // first.
        if (hasT1 && hasT0) {
            // For APDU exchange level T=1 is tried first
            if (hasApduExchangeLevel()) {
                return new int[]{Card.SCARD_PROTOCOL_T1, Card.SCARD_PROTOCOL_T0};
            } else {
                return new int[]{Card.SCARD_PROTOCOL_T0, Card.SCARD_PROTOCOL_T1};
            }
        } else if (hasT1) {
            return new int[]{Card.SCARD_PROTOCOL_T1};
        } else {
            // A mask with neither bit set also ends here and tries T=0 alone.
            return new int[]{Card.SCARD_PROTOCOL_T0};
        }
    }

    /**
     * Returns the N(S) for the next I-block and flips it, so successive calls give false, true,
     * false, and so on.
     */
    private boolean getTpduT1SendSequenceNumber() {
        boolean seqBit = mTpduT1SendSequenceNumber;
        mTpduT1SendSequenceNumber = !seqBit;
        return seqBit;
    }

    /**
     * Upper bound on the bytes taken from one bulk read; longer responses arrive over several
     * reads.
     */
    private static final int RECEIVE_BUFFER_SIZE = 512;

    /**
     * Applies to every single bulk transfer, in either direction: 600000 ms, that is ten minutes.
     */
    private static final int TIMEOUT = 600 * 1000; // ms

    private final AbstractCcidPcscReader.CcidPhysicalReader mPhysicalReader;

    private final CcidDescriptorInfo mCcidDescriptorInfo;

    private final Atr mColdAtr;

    /**
     * bSeq of the next command; each command post-increments it and sendReceive requires the reply
     * to echo the same value, so after 127 it wraps to -128.
     */
    private byte mCcidSequenceNumber = 0;

    /**
     * N(S) the next I-block sent to the card will carry, toggled by getTpduT1SendSequenceNumber.
     */
    private boolean mTpduT1SendSequenceNumber = false;

    /**
     * N(S) of the card's next I-block, asked for again by the R-block sent on a broken reply.
     */
    private boolean mTpduT1ReceiveSequenceNumber = false;

    /**
     * Holds Card.SCARD_PROTOCOL_T0 or Card.SCARD_PROTOCOL_T1 once negotiate has succeeded.
     */
    private int mProtocol = 0;

    private boolean hasApduExchangeLevel() {
        CcidDescriptorInfo.ExchangeLevel exchangeLevel =
                Objects.requireNonNull(mCcidDescriptorInfo).getExchangeLevel();
        return exchangeLevel == CcidDescriptorInfo.ExchangeLevel.SHORT_APDU
                || exchangeLevel == CcidDescriptorInfo.ExchangeLevel.SHORT_AND_EXTENDED_APDU;
    }

    /**
     * Performs PPS and SetParameters only when the card is not in specific mode and the reader
     * does not negotiate parameters itself; otherwise the protocol is accepted with no command
     * sent.
     */
    private void negotiateProtocol(int desiredProtocol) {
        // bProtocolNum: 1 -- T=1, 0 -- T=0
        final byte requestedProtocol =
                (byte) (desiredProtocol == Card.SCARD_PROTOCOL_T1 ? 1
                        : 0);

        /*
         * If the cold ATR contains TA2, no PPS exchange and parameters setting are done.
         */
        if (!mColdAtr.getTA(2).isPresent()) {
            /*
             * Readers with automatic parameters negotiation do it on their own.
             */
            if (!mCcidDescriptorInfo.hasFeature(CcidDescriptorInfo.Feature.AUTOMATIC_PARAMETERS_NEGOTIATION)) {
                try {
                    // 0x11 -- default Fi/Di
                    byte ta1 = mColdAtr.getTA(1).isPresent()
                            ? mColdAtr.getTA(1).get()
                            : (byte) 0x11;

                    // Combines the card's Fi/Di with the reader's maximum data rate and default
                    // clock to pick the FD byte used below.
                    final PpsParameters ppsParams =
                            new PpsParameters(ta1,
                                    mCcidDescriptorInfo.getMaxDataRate(),
                                    mCcidDescriptorInfo.getDefaultClock());

                    if (!mCcidDescriptorInfo.hasFeature(CcidDescriptorInfo.Feature.AUTOMATIC_PPS)) {
                        doPpsExchange(requestedProtocol, ppsParams);
                    }

                    // T=0 gets the five-byte parameter block and needs neither IFSC nor IFS
                    // exchange, so it ends here.
                    if (requestedProtocol != 1) {
                        setParameters(requestedProtocol,
                                ByteBuffer.wrap(new byte[]{
                                        ppsParams.getFD(),
                                        (byte) 0x00,
                                        (byte) 0x00,
                                        (byte) 0x0a, // WI -- waiting integer
                                        (byte) 0x00}));


                        return;
                    }

                    // TC1, the extra guard time, defaults to 0 when the ATR lacks it.
                    final byte tc1 = mColdAtr.getTC(1).isPresent()
                            ? mColdAtr.getTC(1).get()
                            : 0;

                    setParameters(requestedProtocol,
                            ByteBuffer.wrap(new byte[]
                                    {
                                            ppsParams.getFD(),
                                            (byte) 0x10, // parameter structure for T1
                                            tc1,
                                            (byte) 0x4D, // BWI and CWI
                                            (byte) 0x00, // clock stop
                                            mColdAtr.getIfsc(),
                                            (byte) 0x00, // NAD
                                    }));

                    // Unless the reader does it itself, the host announces its IFSD with an S(IFS
                    // request) that the card must answer with an S(IFS response).
                    if (!mCcidDescriptorInfo.hasFeature(
                            CcidDescriptorInfo.Feature.AUTOMATIC_IFSD_EXCHANGE)) {
                        transmitT1SBlockRequest(
                                TpduT1.buildSBlock((byte) mCcidDescriptorInfo.getMaxIfsd(),
                                        false,
                                        ITpduT1.SBlockType.IFS));
                    }
                } catch (PcscException e) {
                    // Only PcscException is wrapped here; IllegalStateException from the PPS or
                    // IFS steps passes through unchanged, and negotiate treats both as a failed
                    // protocol.
                    throw new IllegalStateException("Something went wrong during reader and card negotiation", e);
                }
            }
        }
    }

    private ByteBuffer powerOff() throws CcidException {
        return sendReceive(
                Command.powerOffCommand(mCcidSequenceNumber++)).getData();
    }

    private ByteBuffer powerOn(byte requestedVoltage) throws CcidException {
        return sendReceive(Command.powerOnCommand(mCcidSequenceNumber++,
                requestedVoltage)).getData();
    }

    /**
     * Sends tpduT1Response, which is the block to send next, reads the card's reply and recurses
     * until the exchange for tpduT1Request is complete, collecting I-block data in stream.
     */
    private void processT1Block(ByteArrayOutputStream stream,
                                TpduT1 tpduT1Request,
                                TpduT1 tpduT1Response) throws PcscException, IOException {
        TpduT1 response;
        try {
            // Transport errors from rawTransmit are checked PcscExceptions and propagate; only a
            // reply that parsing rejects with a runtime exception is retried below.
            response = TpduT1.parse(rawTransmit(tpduT1Response.getRawTpdu()));
        } catch (RuntimeException e) {
            Logger.i(getClass().getName(), e, () -> "Error in TPDU blocks");
            // The R-block asks the card to resend its I-block with the expected N(S) and marks the
            // previous reply as erroneous.
            tpduT1Response = TpduT1.buildRBlock(mTpduT1ReceiveSequenceNumber, ITpduT1.RBlockType.OTHER_ERROR);
            processT1Block(stream, tpduT1Request, tpduT1Response);
            return;
        }

        switch (response.getType()) {
            case I_BLOCK:
                stream.write(response.getInfo());
                // The next I-block from the card must carry the opposite N(S), e.g. after N(S)=0
                // the card is expected to send 1.
                mTpduT1ReceiveSequenceNumber = !response.getSequenceNumberBit();
                if (response.hasMoreDataBit()) {
                    // A chained reply is acknowledged with an R-block naming the next expected
                    // N(S), which makes the card send its next I-block.
                    tpduT1Response = TpduT1.buildRBlock(
                            !response.getSequenceNumberBit(),
                            ITpduT1.RBlockType.ACKNOWLEDGEMENT
                    );
                    processT1Block(stream, tpduT1Request, tpduT1Response);
                }
                break;
            case R_BLOCK:
                // An acknowledgement R-block carries the N(S) the card expects next, so it must
                // differ from the N(S) of the block just sent: after I(N(S)=0, M) the card sends
                // R(1), and the loop in transmitT1IBlockChain moves on to the next I-block.
                if (ITpduT1.RBlockType.ACKNOWLEDGEMENT != response.getRBlockType()) {
                    throw new IllegalStateException("Received R-block with error: " + response.getRBlockType());
                } else if (tpduT1Request.getSequenceNumberBit()
                        == response.getSequenceNumberBit()) {
                    throw new IllegalStateException("Received R-block with wrong sequence number bit");
                }
                break;
            case S_BLOCK:
                if (response.hasResponseBit()) {
                    throw new IllegalStateException("Received unexpected S-block with response bit set");
                } else {
                    switch (response.getSBlockType()) {
                        case WTX:
                        case IFS:
                            // WTX and IFS requests are answered with the same value and the
                            // response bit set, after which the card still owes its real reply,
                            // hence the recursion.
                            final byte info = response.getInfo()[0];
                            Logger.v(getClass().getName(), () -> "Card requests "
                                    + response.getSBlockType()
                                    + " with value: " + info);
                            tpduT1Response =
                                    TpduT1.buildSBlock(info, true,
                                            response.getSBlockType());
                            processT1Block(stream, tpduT1Request,
                                    tpduT1Response);
                            break;
                        case ABORT:
                            // The abort is acknowledged first, then the exchange fails.
                            tpduT1Response =
                                    TpduT1.buildSBlock(true,
                                            response.getSBlockType());
                            processT1Block(stream, tpduT1Request,
                                    tpduT1Response);
                            throw new IllegalStateException("Received abort request");
                        default:
                            throw new IllegalStateException("Received unexpected S-block type: "
                                    + response.getSBlockType());
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unexpected block type: "
                        + response.getType());
        }
    }

    /**
     * Wraps raw bytes, such as an APDU, PPS or T=1 block, in an XfrBlock command and returns the
     * reply's data.
     */
    private ByteBuffer rawTransmit(ByteBuffer buffer) throws PcscException {
        try {
            final Command command
                    = Command.xfrBlockCommand(mCcidSequenceNumber++,
                    buffer);
            return sendReceive(command).getData();
        } catch (CcidException e) {
            throw new InternalErrorException(e);
        }
    }

    /**
     * Reads one response message, possibly over several bulk reads, and repeats reading whole
     * messages while the reader signals a time extension.
     */
    private Response receive() throws CcidException {
        Response response;
        boolean cont;
        ByteBuffer chainParameterBuffer = ByteBuffer.allocate(0);

        final ByteBuffer buffer = ByteBuffer.allocate(RECEIVE_BUFFER_SIZE);
        do {
            cont = false;
            response = new Response();

            response.addData(chainParameterBuffer);

            // Reads continue until the header has arrived and the length it gives has been fully
            // received.
            while (!response.isHeaderRead() || response.bytesLeft() > 0) {
                final int transferredBytes = mPhysicalReader.getUsbConnection().bulkTransfer(
                        mPhysicalReader.getInputEndpoint(),
                        buffer.array(),
                        buffer.limit(),
                        TIMEOUT
                );

                // A negative bulkTransfer result means the transfer failed.
                if (transferredBytes < 0) {
                    throw new CcidException("BulkTransfer error " + transferredBytes);
                } else if (transferredBytes > buffer.limit()) {
                    throw new CcidException("Buffer size error " + transferredBytes);
                } else {
                    final ByteBuffer data = buffer.slice();
                    ((Buffer) data).limit(transferredBytes);
                    response.addData(data);
                    chainParameterBuffer = data.slice();
                }
            }

            // bmCommandStatus: command failed
            if (Utils.hasFlag(response.getStatus(), (byte) 0x40)) {
                // bmCommandStatus 1 means the command failed; bError gives the reason.
                throw new CcidException("Receive error: "
                        + CcidError.fromValue(response.getError()));
            }

            /*
             * According to usb-ccid specification
             * time extension should be processed within this block
             */
            if (Utils.hasFlag(response.getStatus(), (byte) 0x80)) {
                // bmCommandStatus 2 is a time extension: the reader is still working and another
                // response follows, so the loop reads again.
                cont = true;
            }
        } while (cont);

        return response;
    }

    /**
     * The whole command goes out in one bulk transfer; a short write counts as a failure.
     */
    private void send(Command command) throws CcidException {
        final ByteBuffer buffer = command.getBuffer();
        final int status = mPhysicalReader.getUsbConnection().bulkTransfer(
                mPhysicalReader.getOutputEndpoint(),
                buffer.array(),
                buffer.limit(),
                TIMEOUT);

        if (status < 0 || status != buffer.limit()) {
            throw new CcidException("Send error " + status);
        }
    }

    /**
     * Pairs one command with one response; commands must not overlap, as nothing here buffers a
     * second pending reply.
     */
    private Response sendReceive(Command command) throws CcidException {
        send(command);

        Response response = receive();
        final CcidResponse expectedMessage = command.getCcidCommand().getCcidResponse();
        // The reply must be the message type the command expects and echo its slot and bSeq; a
        // command with bSeq 5 answered by bSeq 4 is rejected.
        if (expectedMessage != response.getCcidResponse(expectedMessage)
                || command.getSlot() != response.getSlot()
                || command.getSequence() != response.getSequence()) {
            throw new CcidException("Unexpected response " + response);
        }
        return response;
    }

    /**
     * Sends SetParameters with the protocol number and the protocol data structure, wrapping CCID
     * failures as InternalErrorException.
     */
    private ByteBuffer setParameters(byte protocolNumber, ByteBuffer bmProtocolParameter)
            throws PcscException {
        try {
            final Response response = sendReceive(Command.setParametersCommand(
                    mCcidSequenceNumber++,
                    protocolNumber,
                    bmProtocolParameter));
            return response.getData();
        } catch (CcidException e) {
            throw new InternalErrorException(e);
        }
    }

    private ByteBuffer transmitT1IBlockChain(Apdu apdu) throws PcscException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // The APDU is split into I-blocks no longer than the card's IFSC; & 0xFF reads it
            // unsigned, so 0xFE gives 254, not -2.
            for (TpduT1 tpduT1Request :
                    TpduT1.buildIBlocks(apdu, new ParametersT1(
                            this::getTpduT1SendSequenceNumber,
                            mColdAtr.getIfsc() & 0xFF))) {
                // Each I-block is both the request and the first block sent; the card's data from
                // all I-blocks is concatenated in stream.
                processT1Block(stream, tpduT1Request, tpduT1Request);
            }
            return ByteBuffer.wrap(stream.toByteArray());
        } catch (IOException e) {
            // ByteArrayOutputStream.write(byte[]) declares IOException only through OutputStream.
            throw new IllegalStateException("Cannot write info to stream", e);
        }
    }

    /**
     * Sends an S-block request and returns the card's reply, which must be the same S-block type
     * with the response bit set.
     */
    private TpduT1 transmitT1SBlockRequest(TpduT1 request) throws PcscException {
        if (ITpduT1.Type.S_BLOCK == request.getType()) {
            TpduT1 response = TpduT1.parse(rawTransmit(request.getRawTpdu()));
            if (response.getSBlockType() != request.getSBlockType()) {
                throw new IllegalStateException("Received unexpected S-block response: "
                        + response.getSBlockType()
                        + " expected: "
                        + request.getSBlockType());
            }

            if (response.hasResponseBit()) {
                return response;
            } else {
                throw new IllegalStateException("Received S-block does not contain response bit");
            }
        } else {
            throw new IllegalStateException("Wrong block type: " + request);
        }
    }
}
