package ru.ralvitor.rtcore.bluetooth.device.exception;

/**
 * The device answered with a corrupt or unexpected packet; the request may be sent again.
 */
public class BadDataBtException extends BtException {
    public BadDataBtException(String message) {
        super(message);
    }
}
