/*
 * PC/SC error reported as SCARD_E_SHARING_VIOLATION; Handle throws it on exclusive-mode conflicts
 * and when another handle owns the transaction.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class SharingViolationException extends PcscException {

    public SharingViolationException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_SHARING_VIOLATION.getValue();
    }
}
