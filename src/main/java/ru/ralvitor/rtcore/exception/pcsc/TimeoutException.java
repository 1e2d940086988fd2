package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

/**
 * A wait ran out of time, e.g. GetStatusChange without a change.
 */
public class TimeoutException extends PcscException {

    public TimeoutException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_TIMEOUT.getValue();
    }
}
