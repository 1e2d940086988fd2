/*
 * PC/SC error that carries only a message; its getErrorCode reports SCARD_E_UNSUPPORTED_FEATURE to
 * the caller.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class UnsupportedFeatureException extends PcscException {

    public UnsupportedFeatureException(String message) {
        super(message);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_UNSUPPORTED_FEATURE.getValue();
    }
}
