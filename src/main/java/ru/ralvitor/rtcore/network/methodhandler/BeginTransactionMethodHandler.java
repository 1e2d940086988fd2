/*
 * Handles a begin-transaction call: looks up the card handle by the request's card id and begins a
 * transaction on it. Success returns an empty result. Any PcscException or other failure is turned
 * by process into a result carrying only the error code. PcscApi runs it on that card's executor,
 * ahead of calls queued later.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.network.api.Api;

class BeginTransactionMethodHandler extends PcscMethodHandler<PcscCall.BeginTransactionCall, PcscResult.BeginTransactionResult> {

    public BeginTransactionMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.BeginTransactionCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.BeginTransactionResult doProcess() throws PcscException {
        logv(() -> String.format("_processBeginTransaction handle: %x", mRequest.getCard()));

        getScardHandle(mRequest.getCard()).beginTransaction();

        return PcscResult.BeginTransactionResult.newBuilder()
                .build();
    }


    @Override
    public PcscResult.BeginTransactionResult buildFailedResult(int errorCode) {
        return PcscResult.BeginTransactionResult.newBuilder()
                .setResult(errorCode)
                .build();
    }
}
