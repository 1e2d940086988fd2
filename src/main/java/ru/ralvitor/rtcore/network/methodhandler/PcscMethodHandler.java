/*
 * Base class for PCSC call handlers. It fixes the default error code to SCARD_F_INTERNAL_ERROR and
 * gives subclasses access to the caller's ScardContext, taken from the Api. It also lets
 * subclasses look up card handles by id within that context.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.MessageLite;

import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.PcscApi;
import ru.ralvitor.rtcore.network.api.ScardContext;
import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

abstract class PcscMethodHandler<C extends MessageLite, R extends MessageLite>
        extends AbstractMethodHandler<C, R, PcscApi> {
    public PcscMethodHandler(final C request, Api api) {
        super(request, api);
    }

    public ScardContext getContext() {
        return mApi.getContext();
    }

    @Override
    public final int getDefaultErrorCode() {
        return PcscErrorCodes.SCARD_F_INTERNAL_ERROR.getValue();
    }

    /**
     * The lookup goes through the current context, so a handle id is resolved only against that
     * context's handles.
     */
    public Handle getScardHandle(final int scardHandleId) throws InvalidHandleException {
        return getContext().getScardHandle(scardHandleId);
    }
}
