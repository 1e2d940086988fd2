package ru.ralvitor.rtcore.exception;

/**
 * A failed API call that maps to a protocol result code.
 */
public abstract class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getErrorCode();
}
