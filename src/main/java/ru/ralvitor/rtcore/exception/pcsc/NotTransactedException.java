/*
 * PC/SC error reported as SCARD_E_NOT_TRANSACTED; Handle.endTransaction throws it when no handle
 * holds the transaction.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class NotTransactedException extends PcscException {

    public NotTransactedException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_NOT_TRANSACTED.getValue();
    }
}
