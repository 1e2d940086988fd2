/*
 * Answers a ListReaders call by returning every reader name the all-readers manager reports, in
 * the order of the list it gives back, and logs that list at verbose level.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.network.api.Api;

class ListReadersMethodHandler extends PcscMethodHandler<PcscCall.ListReadersCall, PcscResult.ListReadersResult> {
    public ListReadersMethodHandler(ByteString methodCallArgs, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.ListReadersCall.parseFrom(methodCallArgs), api);
    }

    @Override
    public PcscResult.ListReadersResult buildFailedResult(final int errorCode) {
        return PcscResult.ListReadersResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.ListReadersResult doProcess() {
        PcscResult.ListReadersResult.Builder resBuilder = PcscResult.ListReadersResult.newBuilder();
        // The request carries nothing this handler reads, so the result depends only on the
        // manager's current reader list. An empty list yields a result with no names.
        List<String> readersNames = getParameters().getAllReadersManager().getReadersNames();
        resBuilder.addAllReadersNames(readersNames);
        logv(() -> "_processListReaders readers: " + readersNames.toString());
        return resBuilder.build();
    }
}
