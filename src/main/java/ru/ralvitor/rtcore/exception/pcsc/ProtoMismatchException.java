/*
 * PC/SC error reported as SCARD_E_PROTO_MISMATCH; Handle.transmit throws it when the send PCI
 * protocol differs from the protocol negotiated for the handle.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class ProtoMismatchException extends PcscException {

    public ProtoMismatchException(String message) {
        super(message);
    }

    public ProtoMismatchException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_PROTO_MISMATCH.getValue();
    }
}
