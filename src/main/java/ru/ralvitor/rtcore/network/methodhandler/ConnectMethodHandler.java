/*
 * Handles a connect call: it validates the share mode and preferred protocols, then opens the
 * named reader through the readers manager. It stores the new handle in the context under a fresh
 * id and returns that id with the active protocol.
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
import ru.ralvitor.rtcore.network.api.ScardHandle;

import unnamed.ProtocolValidation;
import unnamed.ValidationErrors;

class ConnectMethodHandler extends PcscMethodHandler<PcscCall.ConnectCall, PcscResult.ConnectResult> {

    /**
     * Exactly three share modes are valid, 1, 2 and 3; checkRequest reports any other value.
     */
    static final int SCARD_SHARE_EXCLUSIVE = 1;
    static final int SCARD_SHARE_SHARED = 2;
    static final int SCARD_SHARE_DIRECT = 3;
    private static final int SCARD_PROTOCOL_T0 = 1;
    private static final int SCARD_PROTOCOL_T1 = 2;

    public ConnectMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.ConnectCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.ConnectResult buildFailedResult(int errorCode) {
        return PcscResult.ConnectResult.newBuilder()
                .setResult(errorCode)
                .build();
    }

    @Override
    public void checkRequest() throws InvalidValueException {
        int shareMode = mRequest.getShareMode();
        if ((shareMode != SCARD_SHARE_SHARED) && (shareMode != SCARD_SHARE_EXCLUSIVE) && (shareMode != SCARD_SHARE_DIRECT)) {
            ValidationErrors.invalidValue("Invalid share mode: ", shareMode);
            return;
        }
        int preferredProtocols = mRequest.getPreferredProtocols();
        // Direct mode must ask for no protocol: for example, shareMode 3 with preferredProtocols 0
        // passes, and with 2 it is reported. Since shareMode is 1, 2 or 3 at this point, the mask
        // test matches only 3 (1&3=1, 2&3=2).
        if (((shareMode & SCARD_SHARE_DIRECT)) == SCARD_SHARE_DIRECT) {
            if (preferredProtocols != 0) {
                ProtocolValidation.invalidProtocol(shareMode, preferredProtocols);
            }
            return;
        }
        // Shared and exclusive modes need T0 or T1: preferredProtocols 0 or 4 gives 0 after
        // masking with 3 and is reported, while 2 gives 2 and passes.
        if ((preferredProtocols & (SCARD_PROTOCOL_T0 | SCARD_PROTOCOL_T1)) == 0) {
            ProtocolValidation.invalidProtocol(shareMode, preferredProtocols);
        }
    }

    @Override
    public PcscResult.ConnectResult doProcess() throws PcscException {
        // Stays null until the handle is stored, which tells the catch block whether there is a
        // context entry to undo.
        Integer handleId = null;
        try {
            int shareMode = mRequest.getShareMode();
            int preferredProtocols = mRequest.getPreferredProtocols();
            logv(() -> "_processConnect " + mRequest.getReaderName() + String.format(", shareMode: %x, preferredProtocols: %x", shareMode, preferredProtocols));

            Handle handle = getParameters().getAllReadersManager().open(mRequest.getReaderName(), Handle.ShareMode.fromValue(shareMode), preferredProtocols);

            handleId = ScardHandle.getNextId();
            getContext().putScardHandle(handleId, handle);

            // The result field is left unset here; PcscApi treats a result of 0 as success and
            // registers an executor for the returned card id.
            PcscResult.ConnectResult.Builder builder = PcscResult.ConnectResult.newBuilder();
            builder.setActiveProtocol(handle.getProtocol());
            builder.setCard(handleId);

            // Copied into an effectively final local for the lambda, because handleId is assigned
            // twice.
            final int card = handleId;
            logv(() -> "_processConnect " + mRequest.getReaderName() + String.format(", handle: %x, activeProtocol: %x", card, handle.getProtocol()));

            return builder.build();
        } catch (Exception e) {
            // Removes and closes the registered handle with LEAVE_CARD, then rethrows so process
            // reports a failed result.
            if (handleId != null) {
                getContext().tryCloseScardHandle(handleId, Handle.Disposition.Type.LEAVE_CARD);
            }
            throw e;
        }
    }
}
