package ru.ralvitor.rtcore.exception;

import java.io.IOException;

/**
 * The peer closed the socket.
 */
public class ConnectionClosedException extends IOException {

    public ConnectionClosedException(String message) {
        super(message);
    }
}
