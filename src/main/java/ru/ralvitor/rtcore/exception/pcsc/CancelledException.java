/*
 * PC/SC error reported as SCARD_E_CANCELLED; Handle.beginTransaction throws it when its wait is
 * interrupted.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class CancelledException extends PcscException {

    public CancelledException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_CANCELLED.getValue();
    }
}
