package ru.ralvitor.rtcore.bluetooth.device.exception;

/**
 * The socket stream failed or ended; the connection has to be set up again.
 */
public class BrokenStreamBtException extends BtException {
    public BrokenStreamBtException(String message) {
        super(message);
    }

    public BrokenStreamBtException(Throwable cause) {
        super(cause);
    }
}
