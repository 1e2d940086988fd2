/*
 * Maps PC/SC result names to their 32-bit codes, and getValue returns the raw int. Every code here
 * has its top bit set, so each getValue result is a negative Java int.
 */
package ru.ralvitor.rtcore.pcsc;

/**
 * PC/SC result codes, with the values of pcsc-lite, which the native client library uses.
 */
public enum PcscErrorCodes {
    /**
     * A hex literal such as 0x80100001 is too large for a positive int, so Java stores it as its
     * two's-complement negative value. Compare codes through getValue, not with unsigned
     * arithmetic on other types.
     */
    SCARD_F_INTERNAL_ERROR(0x80100001),
    SCARD_E_CANCELLED(0x80100002),
    SCARD_E_INVALID_HANDLE(0x80100003),
    SCARD_E_INVALID_PARAMETER(0x80100004),
    SCARD_E_UNKNOWN_READER(0x80100009),
    SCARD_E_TIMEOUT(0x8010000A),
    SCARD_E_SHARING_VIOLATION(0x8010000B),
    SCARD_E_NO_SMARTCARD(0x8010000C),
    SCARD_E_PROTO_MISMATCH(0x8010000F),
    SCARD_E_INVALID_VALUE(0x80100011),
    SCARD_F_COMM_ERROR(0x80100013),
    SCARD_E_NOT_TRANSACTED(0x80100016),
    SCARD_E_UNSUPPORTED_FEATURE(0x8010001F),
    SCARD_W_RESET_CARD(0x80100068),
    SCARD_W_REMOVED_CARD(0x80100069);

    private final int mValue;

    PcscErrorCodes(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
