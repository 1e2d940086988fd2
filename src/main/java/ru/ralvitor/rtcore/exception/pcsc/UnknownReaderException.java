/*
 * PC/SC error that carries only a message; its getErrorCode reports SCARD_E_UNKNOWN_READER to the
 * caller.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class UnknownReaderException extends PcscException {

    public UnknownReaderException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_UNKNOWN_READER.getValue();
    }
}
