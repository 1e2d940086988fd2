/*
 * Answers a GetStatusChange call. It pairs each requested reader name with the caller's last known
 * state for that reader and passes the pairs, the timeout and the context id to the all-readers
 * manager. The state and ATR that the manager reports for each name are then copied back into the
 * result in request order. checkRequest protects the pairing by requiring exactly one current
 * state per reader name.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InvalidParameterException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.state.ReaderState;
import ru.ralvitor.shared.utility.BytesToHexKt;
import ru.ralvitor.shared.utility.Logger;

class GetStatusChangeMethodHandler
        extends PcscMethodHandler<PcscCall.GetStatusChangeCall, PcscResult.GetStatusChangeResult> {
    public GetStatusChangeMethodHandler(ByteString methodCallArgs, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.GetStatusChangeCall.parseFrom(methodCallArgs), api);
    }

    @Override
    public PcscResult.GetStatusChangeResult buildFailedResult(final int errorCode) {
        return PcscResult.GetStatusChangeResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public void checkRequest() throws InvalidParameterException {
        // The two lists are positional: the state at index i belongs to the reader name at index
        // i. A count mismatch, such as 3 names with 2 states, is rejected, and both counts appear
        // in the message.
        if (mRequest.getCurrentStatesCount() != mRequest.getReaderNamesCount()) {
            throw new InvalidParameterException("Invalid current states count: wanted "
                    + mRequest.getReaderNamesCount()
                    + ", got " + mRequest.getCurrentStatesCount());
        }
    }

    @Override
    public PcscResult.GetStatusChangeResult doProcess() throws PcscException {
        // The map is keyed by reader name, so a name repeated in the request keeps only the state
        // paired with its last occurrence. The loop stops at the shorter list, although
        // checkRequest requires the two lengths to be equal.
        Map<String, Integer> currentStates = new HashMap<>();
        Iterator<String> namesIterator = mRequest.getReaderNamesList().iterator();
        Iterator<Integer> stateIterator = mRequest.getCurrentStatesList().iterator();
        while (namesIterator.hasNext() && stateIterator.hasNext()) {
            currentStates.put(namesIterator.next(), stateIterator.next());
        }

        // This guard skips the whole per-reader loop unless verbose logging is on, so the map
        // lookups are not paid for when nothing is logged.
        if (Logger.shallLog(Log.VERBOSE)) {
            for (String reader : currentStates.keySet()) {
                Integer currentState = currentStates.get(reader);
                logv(() -> String.format("_processGetStatusChange reader: %s" + ", currentState: %x",
                        reader,
                        currentState
                ));
            }
        }

        // getStatusChange fills this map rather than returning a result, and the loop below looks
        // up each requested name in it.
        Map<String, ReaderState> readerStates = new HashMap<>();
        PcscResult.GetStatusChangeResult.Builder resBuilder = PcscResult.GetStatusChangeResult.newBuilder();

        getParameters().getAllReadersManager().getStatusChange(
                currentStates,
                readerStates,
                mRequest.getTimeout(),
                getContext().getId()
        );

        // The loop walks the request's name list, not the map, so results come back in request
        // order. A repeated name yields one entry per occurrence, and atrs and readerStates stay
        // index-aligned with the requested names.
        for (String reader : mRequest.getReaderNamesList()) {
            ReaderState readerState = readerStates.get(reader);
            resBuilder.addAtrs(ByteString.copyFrom(readerState.atr));
            resBuilder.addReaderStates(readerState.state);

            logv(() -> String.format("_processGetStatusChange reader: %s, state: %x, ATR: ",
                    reader,
                    readerState.state
            ) + BytesToHexKt.asHex(readerState.atr));
        }

        return resBuilder.build();
    }
}
