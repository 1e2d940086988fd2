package ru.ralvitor.rtcore.exception;

/**
 * A failed CCID exchange with a USB reader.
 */
public class CcidException extends Exception {

    public CcidException(String message) {
        super(message);
    }
}
