/*
 * Handles a cancel call, which names no card: it asks the readers manager to cancel, passing this
 * api's context id, and answers with an empty result. PcscApi runs it on the shared async pool, so
 * it does not wait behind any card's queued calls.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.network.api.Api;

class CancelMethodHandler extends PcscMethodHandler<PcscCall.CancelCall, PcscResult.CancelResult> {

    public CancelMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.CancelCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.CancelResult buildFailedResult(int errorCode) {
        return PcscResult.CancelResult.newBuilder()
                .setResult(errorCode)
                .build();
    }

    @Override
    public PcscResult.CancelResult doProcess() {
        getParameters().getAllReadersManager().cancel(mApi.getContext().getId());

        return PcscResult.CancelResult.newBuilder().build();
    }
}
