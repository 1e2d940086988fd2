/*
 * Answers a Reconnect call. checkRequest validates the share mode, preferred protocols and
 * disposition against constants defined by the connect and disconnect handlers. doProcess looks up
 * the card handle, reconnects it with the converted disposition and share mode, and returns the
 * protocol the handle reports afterwards. Invalid inputs are reported and then rejected with
 * InvalidValueException.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InvalidValueException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.card.Card;

import unnamed.ErrorReporter;
import unnamed.ConflictReporter;

class ReconnectMethodHandler extends PcscMethodHandler<PcscCall.ReconnectCall, PcscResult.ReconnectResult> {
    public ReconnectMethodHandler(ByteString methodCallArgs, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.ReconnectCall.parseFrom(methodCallArgs), api);
    }

    @Override
    public PcscResult.ReconnectResult buildFailedResult(final int errorCode) {
        return PcscResult.ReconnectResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public void checkRequest() throws InvalidValueException {
        // The share mode must be exactly one of direct, exclusive or shared; any other value is
        // reported and rejected before the protocol checks run.
        int shareMode = mRequest.getShareMode();

        if (shareMode != ConnectMethodHandler.SCARD_SHARE_DIRECT &&
                shareMode != ConnectMethodHandler.SCARD_SHARE_EXCLUSIVE &&
                shareMode != ConnectMethodHandler.SCARD_SHARE_SHARED) {
            ErrorReporter.report("Invalid share mode: ", shareMode);
            throw new InvalidValueException("Invalid share mode: " + shareMode);
        }

        int preferredProtocols = mRequest.getPreferredProtocols();
        // Direct mode takes no protocol, so any nonzero preferredProtocols combined with it is
        // reported as a conflict.
        if (shareMode == ConnectMethodHandler.SCARD_SHARE_DIRECT && preferredProtocols != 0) {
            ConflictReporter.report(shareMode, preferredProtocols);
            throw new InvalidValueException("Invalid preferred protocols: " + preferredProtocols
                    + " for share mode: " + shareMode);
        }

        // Non-direct modes need at least one of the T=0 and T=1 protocols
        if (shareMode != ConnectMethodHandler.SCARD_SHARE_DIRECT &&
                (preferredProtocols & (Card.SCARD_PROTOCOL_T0 | Card.SCARD_PROTOCOL_T1)) == 0) {
            // For example, shared mode with preferredProtocols of 0 masks to 0 and is rejected
            // here. A value that carries the T=1 bit passes even if other bits are also set.
            ConflictReporter.report(shareMode, preferredProtocols);
            throw new InvalidValueException("Invalid preferred protocols: " + preferredProtocols
                    + " for share mode: " + shareMode);
        }

        // The request field is named initialization, but it is checked and reported as a
        // disposition; only the four SCARD_*_CARD values are accepted.
        int initialization = mRequest.getInitialization();
        switch (initialization) {
            case DisconnectMethodHandler.SCARD_LEAVE_CARD:
            case DisconnectMethodHandler.SCARD_RESET_CARD:
            case DisconnectMethodHandler.SCARD_UNPOWER_CARD:
            case DisconnectMethodHandler.SCARD_EJECT_CARD:
                // Returning here ends validation successfully; only the default branch throws.
                return;
            default:
                ErrorReporter.report("Invalid disposition: ", initialization);
                throw new InvalidValueException("Invalid disposition: " + initialization);
        }
    }

    @Override
    public PcscResult.ReconnectResult doProcess() throws PcscException {
        final int shareMode = mRequest.getShareMode();
        final int preferredProtocols = mRequest.getPreferredProtocols();
        final int initialization = mRequest.getInitialization();

        logv(() -> String.format(
                "_processReconnect handle: %x, shareMode: %x, preferredProtocols: %x, disposition: %x",
                mRequest.getCard(),
                shareMode,
                preferredProtocols,
                initialization
        ));

        // The handle is resolved after the log call, so the requested values are logged even when
        // the lookup throws.
        Handle scardHandle = getScardHandle(mRequest.getCard());

        // The raw disposition and share mode ints are converted to Handle types here. checkRequest
        // admits only the four disposition constants and the three share-mode constants, while
        // preferredProtocols is passed through unconverted as a bit mask.
        scardHandle.reconnect(Handle.Disposition.Type.fromValue(initialization),
                Handle.ShareMode.fromValue(shareMode),
                preferredProtocols);

        PcscResult.ReconnectResult.Builder resBuilder = PcscResult.ReconnectResult.newBuilder();
        // The protocol is read after reconnect, so the result carries the handle's protocol as it
        // stands afterwards, not the requested mask.
        resBuilder.setActiveProtocol(scardHandle.getProtocol());

        logv(() -> String.format("_processReconnect activeProtocol: %x", scardHandle.getProtocol()));

        return resBuilder.build();
    }
}
