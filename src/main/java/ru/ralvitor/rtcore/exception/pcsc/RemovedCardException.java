/*
 * PC/SC error reported as SCARD_W_REMOVED_CARD; Handle's card checks throw it once its card is
 * marked removed.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class RemovedCardException extends PcscException {

    public RemovedCardException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_W_REMOVED_CARD.getValue();
    }
}
