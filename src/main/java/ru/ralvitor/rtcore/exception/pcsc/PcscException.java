package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.exception.ApiException;

/**
 * A PC/SC failure; each subclass carries its SCARD code.
 */
public abstract class PcscException extends ApiException {

    public PcscException(String message) {
        super(message);
    }

    public PcscException(Throwable cause) {
        super(cause);
    }

    public PcscException(String message, Throwable cause) {
        super(message, cause);
    }
}
