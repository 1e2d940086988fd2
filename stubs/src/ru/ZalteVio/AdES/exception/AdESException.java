/*
 * Stand-in for the ZalteVio crypto library: the checked exception of its AdES layer.
 */
package ru.ZalteVio.AdES.exception;

public class AdESException extends Exception {

    public AdESException(String message, Throwable cause) {
        super(message, cause);
    }
}
