/*
 * PC/SC error that carries only a message; its getErrorCode reports SCARD_E_INVALID_VALUE to the
 * caller.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InvalidValueException extends PcscException {

    public InvalidValueException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_INVALID_VALUE.getValue();
    }
}
