package ru.ralvitor.rtcore.bluetooth.device.exception;

/**
 * A failed exchange with a Bluetooth device.
 */
public class BtException extends Exception {
    public BtException(String message) {
        super(message);
    }

    public BtException(Throwable cause) {
        super(cause);
    }
}
