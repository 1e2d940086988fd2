/*
 * Maps the one-byte error codes a reader reports to named constants and back, matching by exact
 * byte value. Codes written as negative bytes have the same bit patterns as high unsigned values,
 * so (byte) -1 is 0xFF.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import unnamed.ValueErrorReporter;

public enum CcidError {
    COMMAND_NOT_SUPPORTED((byte) 0x00),
    SLOT_DOES_NOT_EXIST((byte) 0x05),

    CMD_ABORTED((byte) -1),
    ICC_MUTE((byte) -2),
    XFR_PARITY_ERROR((byte) -3),
    XFR_OVERRUN((byte) -4),
    HW_ERROR((byte) -5),
    BAD_ATR_TS((byte) -8),
    BAD_ATR_TCK((byte) -9),
    ICC_PROTOCOL_NOT_SUPPORTED((byte) -10),
    ICC_CLASS_NOT_SUPPORTED((byte) -11),
    PROCEDURE_BYTE_CONFLICT((byte) -12),
    DEACTIVATED_PROTOCOL((byte) -13),
    BUSY_WITH_AUTO_SEQUENCE((byte) -14),
    PIN_TIMEOUT((byte) -16),
    PIN_CANCELLED((byte) -17),
    CMD_SLOT_BUSY((byte) -32);

    private final byte mValue;

    CcidError(byte value) {
        mValue = value;
    }

    /**
     * Searches all constants in order. A byte with no matching constant is reported and yields
     * null, so callers must handle null.
     */
    public static CcidError fromValue(byte value) {
        for (CcidError error : CcidError.values()) {
            if (error.getValue() == value) {
                return error;
            }
        }
        ValueErrorReporter.report("value: ", value);
        return null;
    }

    public byte getValue() {
        return mValue;
    }
}
