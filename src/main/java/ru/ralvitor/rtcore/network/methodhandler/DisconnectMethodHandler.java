/*
 * Handles a disconnect call: it validates the disposition and closes the card handle through the
 * context, which also removes it, so a repeated disconnect of the same id fails. PcscApi runs it
 * as the last task on the card's executor and then shuts that executor down.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InvalidValueException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;

import unnamed.ValidationErrors;

class DisconnectMethodHandler extends PcscMethodHandler<PcscCall.DisconnectCall, PcscResult.DisconnectResult> {

    /**
     * checkRequest accepts dispositions 0 to 3; doProcess converts the checked value with
     * Handle.Disposition.Type.fromValue.
     */
    static final int SCARD_LEAVE_CARD = 0;
    static final int SCARD_RESET_CARD = 1;
    static final int SCARD_UNPOWER_CARD = 2;
    static final int SCARD_EJECT_CARD = 3;

    public DisconnectMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.DisconnectCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.DisconnectResult buildFailedResult(int errorCode) {
        return PcscResult.DisconnectResult.newBuilder()
                .setResult(errorCode)
                .build();
    }

    @Override
    public void checkRequest() throws InvalidValueException {
        int disposition = mRequest.getDisposition();
        // For example, disposition 2 passes, while 4 or -1 is reported through
        // ValidationErrors.invalidValue.
        if ((disposition != SCARD_LEAVE_CARD) && (disposition != SCARD_RESET_CARD) && (disposition != SCARD_UNPOWER_CARD) && (disposition != SCARD_EJECT_CARD)) {
            ValidationErrors.invalidValue("Invalid disposition: ", disposition);
        }
    }

    @Override
    public PcscResult.DisconnectResult doProcess() throws PcscException {
        logv(() -> String.format("_processDisconnect handle: %x, disposition: %x", mRequest.getCard(), mRequest.getDisposition()));

        // closeScardHandle throws InvalidHandleException for an id not in the context, which
        // process turns into a failed result.
        getContext().closeScardHandle(mRequest.getCard(), Handle.Disposition.Type.fromValue(mRequest.getDisposition()));

        return PcscResult.DisconnectResult.newBuilder().build();
    }
}
