/*
 * Maps each PCSC call type in the protocol to the handler class that serves it and the Api class
 * it belongs to. fromCallType picks the entry for an incoming call type, and the two getters
 * expose the classes to whoever builds the handler. Every entry names PcscApi as its Api class.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import java.util.Objects;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.PcscApi;

public enum Method {
    SCARD_CONNECT(PcscCall.Call.CallType.Connect, ConnectMethodHandler.class, PcscApi.class),
    SCARD_RECONNECT(PcscCall.Call.CallType.Reconnect, ReconnectMethodHandler.class, PcscApi.class),
    SCARD_DISCONNECT(PcscCall.Call.CallType.Disconnect, DisconnectMethodHandler.class, PcscApi.class),
    SCARD_BEGIN_TRANSACTION(PcscCall.Call.CallType.BeginTransaction, BeginTransactionMethodHandler.class, PcscApi.class),
    SCARD_END_TRANSACTION(PcscCall.Call.CallType.EndTransaction, EndTransactionMethodHandler.class, PcscApi.class),
    SCARD_STATUS(PcscCall.Call.CallType.Status, StatusMethodHandler.class, PcscApi.class),
    SCARD_GET_STATUS_CHANGE(PcscCall.Call.CallType.GetStatusChange, GetStatusChangeMethodHandler.class, PcscApi.class),
    SCARD_GET_ATTRIB(PcscCall.Call.CallType.GetAttrib, GetAttribMethodHandler.class, PcscApi.class),
    SCARD_TRANSMIT(PcscCall.Call.CallType.Transmit, TransmitMethodHandler.class, PcscApi.class),
    SCARD_LIST_READERS(PcscCall.Call.CallType.ListReaders, ListReadersMethodHandler.class, PcscApi.class),
    SCARD_CANCEL(PcscCall.Call.CallType.Cancel, CancelMethodHandler.class, PcscApi.class);

    private final PcscCall.Call.CallType mCallType;
    private final Class<? extends MethodHandler<?, ?>> mMethodHandlerClass;
    private final Class<? extends Api> mApiClass;

    /**
     * All three arguments are mandatory. A null argument fails with NullPointerException when the
     * enum class initializes.
     */
    Method(final PcscCall.Call.CallType callType,
                  final Class<? extends MethodHandler<?, ?>> methodHandlerClass,
                  final Class<? extends Api> apiClass) {
        mCallType = Objects.requireNonNull(callType);
        mMethodHandlerClass = Objects.requireNonNull(methodHandlerClass);
        mApiClass = Objects.requireNonNull(apiClass);
    }

    /**
     * Performs a linear scan over all constants and compares by identity, which works because
     * CallType is an enum. The first match wins, so if two constants shared a call type, the
     * second could never be returned. A call type with no entry raises
     * UnsupportedMessageException, and the message names that call type.
     */
    public static Method fromCallType(final PcscCall.Call.CallType callType) throws UnsupportedMessageException {
        for (Method method : values()) {
            if (method.mCallType == callType) {
                return method;
            }
        }

        throw new UnsupportedMessageException("Unsupported call type: " + callType);
    }

    public Class<? extends Api> getApiClass() {
        return mApiClass;
    }

    public Class<? extends MethodHandler<?, ?>> getMethodHandlerClass() {
        return mMethodHandlerClass;
    }
}
