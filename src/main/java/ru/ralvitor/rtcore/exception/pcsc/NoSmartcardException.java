/*
 * PC/SC error that carries only a message; its getErrorCode reports SCARD_E_NO_SMARTCARD to the
 * caller.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class NoSmartcardException extends PcscException {

    public NoSmartcardException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_NO_SMARTCARD.getValue();
    }
}
