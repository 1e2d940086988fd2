/*
 * Handles a get-attribute call for a card: only SCARD_ATTR_ATR_STRING is supported, and the result
 * carries the raw ATR bytes of the card's handle. Any other attribute id fails checkRequest with
 * UnsupportedFeatureException, so process returns a failed result before the handle is looked up.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.atr.Atr;

class GetAttribMethodHandler extends PcscMethodHandler<PcscCall.GetAttribCall, PcscResult.GetAttribResult> {

    private static final int SCARD_ATTR_ATR_STRING = 0x90303;

    public GetAttribMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.GetAttribCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.GetAttribResult buildFailedResult(int errorCode) {
        return PcscResult.GetAttribResult.newBuilder()
                .setResult(errorCode)
                .build();
    }

    @Override
    public void checkRequest() throws UnsupportedFeatureException {
        if (mRequest.getAttributeId() != SCARD_ATTR_ATR_STRING) {
            throw new UnsupportedFeatureException("Unsupported request attribute, ID: " + mRequest.getAttributeId());
        }
    }

    @Override
    public PcscResult.GetAttribResult doProcess() throws PcscException {
        logv(() -> String.format("_processGetAttrib handle: %x", mRequest.getCard()));

        Handle handle = getScardHandle(mRequest.getCard());

        PcscResult.GetAttribResult.Builder builder = PcscResult.GetAttribResult.newBuilder();
        // copyFrom copies the raw bytes into an immutable ByteString for the message.
        builder.setAttribute(ByteString.copyFrom(handle.getAtr().getRawAtr()));

        // Stored in a final local so the deferred log lambda can capture it.
        final Atr atr = handle.getAtr();
        logv(() -> "_processGetAttrib " + atr);

        return builder.build();
    }
}
