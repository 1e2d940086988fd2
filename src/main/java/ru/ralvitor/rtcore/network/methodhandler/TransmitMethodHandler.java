/*
 * Answers a Transmit call. It builds the send PCI from the request's protocol and data, wraps the
 * send buffer as an APDU, and transmits both through the card handle the request names. The
 * handle's reply buffer and received PCI are copied back into the result, and both directions are
 * logged in hex at verbose level.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscPci;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.shared.utility.BytesToHexKt;

class TransmitMethodHandler extends PcscMethodHandler<PcscCall.TransmitCall, PcscResult.TransmitResult> {
    public TransmitMethodHandler(ByteString methodCallArgs, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.TransmitCall.parseFrom(methodCallArgs), api);
    }

    @Override
    public PcscResult.TransmitResult buildFailedResult(final int errorCode) {
        return PcscResult.TransmitResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.TransmitResult doProcess() throws PcscException {
        // The request's PCI protocol and data bytes become the send ScardIoRequest that is passed
        // to transmit.
        Handle.ScardIoRequest sendPci = new Handle.ScardIoRequest(
                mRequest.getRequest().getProtocol(),
                mRequest.getRequest().getData().toByteArray()
        );

        logv(() -> String.format(
                "_processTransmit handle: %x" + ", protocol: %x" + ", sendPciData: ",
                mRequest.getCard(),
                sendPci.protocol
        ) + BytesToHexKt.asHex(sendPci.pciData) + ", sendBuffer: " +
                BytesToHexKt.asHex(mRequest.getSendBuffer().toByteArray()));

        // The handle lookup and the transmission happen in one expression. The send buffer is
        // converted to a byte array for the APDU here, and again inside the log message only when
        // that message is built.
        Handle.TransmitResult transmitResult = getScardHandle(mRequest.getCard())
                .transmit(
                        Apdu.wrap(mRequest.getSendBuffer().toByteArray()),
                        sendPci);

        PcscResult.TransmitResult.Builder resBuilder = PcscResult.TransmitResult.newBuilder();
        resBuilder.setRecvBuffer(ByteString.copyFrom(transmitResult.buffer));
        // The received PCI goes back in the result's request field, mirroring how the send PCI
        // arrived in the call.
        PcscPci.PciRequest.Builder requestBuilder = PcscPci.PciRequest.newBuilder();
        requestBuilder.setProtocol(transmitResult.receivedPci.protocol);
        requestBuilder.setData(ByteString.copyFrom(transmitResult.receivedPci.pciData));
        resBuilder.setRequest(requestBuilder);

        logv(() -> String.format("_processTransmit protocol: %x" + ", requestData: ",
                transmitResult.receivedPci.protocol
        ) + BytesToHexKt.asHex(transmitResult.receivedPci.pciData) + ", recvBuffer: " +
                BytesToHexKt.asHex(transmitResult.buffer));

        return resBuilder.build();
    }
}
