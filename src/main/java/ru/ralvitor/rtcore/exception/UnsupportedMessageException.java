package ru.ralvitor.rtcore.exception;

/**
 * A message the peer may not send; it ends the client connection.
 */
public class UnsupportedMessageException extends Exception {

    public UnsupportedMessageException(String message) {
        super(message);
    }
}
