/*
 * Answers a Status call for one card handle. It copies the handle's reader name, status, protocol
 * and raw ATR bytes into the result, then logs the same values at verbose level.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.atr.Atr;

class StatusMethodHandler extends PcscMethodHandler<PcscCall.StatusCall, PcscResult.StatusResult> {
    public StatusMethodHandler(ByteString methodCallArgs, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.StatusCall.parseFrom(methodCallArgs), api);
    }

    @Override
    public PcscResult.StatusResult buildFailedResult(final int errorCode) {
        return PcscResult.StatusResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.StatusResult doProcess() throws PcscException {
        logv(() -> String.format("_processStatus handle: %x", mRequest.getCard()));

        Handle scardHandle = getScardHandle(mRequest.getCard());

        PcscResult.StatusResult.Builder resBuilder = PcscResult.StatusResult.newBuilder();
        // readerName is a repeated field, but this handler adds exactly one name, the handle's.
        resBuilder.addReaderName(scardHandle.getName());
        resBuilder.setState(scardHandle.getStatus());
        resBuilder.setProtocol(scardHandle.getProtocol());
        // ByteString.copyFrom copies the raw ATR bytes, so later changes to that array do not
        // alter the result.
        resBuilder.setAtr(ByteString.copyFrom(scardHandle.getAtr().getRawAtr()));

        // The name and the Atr are captured for the lazy log message, while status and protocol
        // are read from the handle again if the message is built.
        final String name = scardHandle.getName();
        final Atr atr = scardHandle.getAtr();
        logv(() -> "_processStatus name: " + name+ String.format(
                ", state: %x, activeProtocol: %x, ",
                scardHandle.getStatus(),
                scardHandle.getProtocol()
        ) + atr);

        return resBuilder.build();
    }
}
