/*
 * PC/SC error reported as SCARD_E_INVALID_HANDLE; Handle throws it whenever a closed handle is
 * used again.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InvalidHandleException extends PcscException {

    public InvalidHandleException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_INVALID_HANDLE.getValue();
    }
}
