/*
 * Carries only a cause, with no message of its own, and reports every wrapped failure under the
 * single code SCARD_F_COMM_ERROR.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

/**
 * Wraps a failed IsoDep exchange.
 */
public class NfcException extends PcscException {

    public NfcException(Throwable cause) {
        super(cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_F_COMM_ERROR.getValue();
    }
}
