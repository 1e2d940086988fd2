/*
 * PC/SC error reported as SCARD_W_RESET_CARD; Handle throws it after another handle reset the
 * card, until reconnect.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class ResetCardException extends PcscException {

    public ResetCardException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_W_RESET_CARD.getValue();
    }
}
