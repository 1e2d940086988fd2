/*
 * PC/SC error that carries only a message; its getErrorCode reports SCARD_E_INVALID_PARAMETER to
 * the caller.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InvalidParameterException extends PcscException {

    public InvalidParameterException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_INVALID_PARAMETER.getValue();
    }
}
