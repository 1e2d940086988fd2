/*
 * Handles an end-transaction call: checks that the disposition is one of 0 to 3, then ends the
 * transaction on the card's handle with that disposition and returns an empty result. PcscApi runs
 * it on the card's executor after any calls queued earlier for the same card, such as the
 * begin-transaction.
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

class EndTransactionMethodHandler extends PcscMethodHandler<PcscCall.EndTransactionCall, PcscResult.EndTransactionResult> {

    /**
     * Same disposition values as DisconnectMethodHandler, kept private here.
     */
    private static final int SCARD_LEAVE_CARD = 0;
    private static final int SCARD_RESET_CARD = 1;
    private static final int SCARD_UNPOWER_CARD = 2;
    private static final int SCARD_EJECT_CARD = 3;

    public EndTransactionMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.EndTransactionCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.EndTransactionResult doProcess() throws PcscException {
        logv(() -> String.format("_processEndTransaction handle: %x", mRequest.getCard()));
        // The disposition was already checked in checkRequest, which process calls before
        // doProcess.
        getScardHandle(mRequest.getCard()).endTransaction( Handle.Disposition.Type.fromValue(mRequest.getDisposition()));

        return PcscResult.EndTransactionResult.newBuilder()
                .build();
    }

    @Override
    public void checkRequest() throws InvalidValueException {
        int disposition = mRequest.getDisposition();
        // For example, disposition 3 passes, while 4 or -1 is reported through
        // ValidationErrors.invalidValue.
        if ((disposition != SCARD_LEAVE_CARD) && (disposition != SCARD_RESET_CARD) && (disposition != SCARD_UNPOWER_CARD) && (disposition != SCARD_EJECT_CARD)) {
            ValidationErrors.invalidValue("Invalid disposition: ", disposition);
        }
    }

    @Override
    public PcscResult.EndTransactionResult buildFailedResult(int errorCode) {
        return PcscResult.EndTransactionResult.newBuilder()
                .setResult(errorCode)
                .build();
    }
}
