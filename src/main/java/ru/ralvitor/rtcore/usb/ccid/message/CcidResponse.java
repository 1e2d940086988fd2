/*
 * Names the message-type bytes a reader can answer with, written as negative bytes so that (byte)
 * -128 is 0x80, and resolves a received type byte to its constant.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import unnamed.ValueErrorReporter;

public enum CcidResponse {
    RDR_to_PC_DataBlock((byte) -128),
    RDR_to_PC_SlotStatus((byte) -127),
    RDR_to_PC_Parameters((byte) -126),
    RDR_to_PC_Escape((byte) -125),
    RDR_to_PC_DataRateAndClockFrequency((byte) -124);

    private final byte mValue;

    CcidResponse(byte value) {
        mValue = value;
    }

    /**
     * An unknown byte is reported and gives null rather than an exception.
     */
    public static CcidResponse fromValue(byte value) {
        for (CcidResponse response : CcidResponse.values()) {
            if (response.getValue() == value) {
                return response;
            }
        }
        ValueErrorReporter.report("value: ", value);
        return null;
    }

    public byte getValue() {
        return mValue;
    }
}
