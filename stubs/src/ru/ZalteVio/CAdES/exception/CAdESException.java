/*
 * Stand-in for the ZalteVio crypto library: the checked exception of its CAdES layer.
 */
package ru.ZalteVio.CAdES.exception;

import ru.ZalteVio.AdES.exception.AdESException;

public class CAdESException extends AdESException {

    public CAdESException(String message, Throwable cause) {
        super(message, cause);
    }
}
