/*
 * Pairs each interrupt type byte with the exact packet length that type must have;
 * InterruptReceiver.Message.parse uses that length to check received packets.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import unnamed.ValueErrorReporter;

public enum CcidInterrupt {
    RDR_to_PC_NotifySlotChange((byte) 0x50, 2),
    RDR_to_PC_HardwareError((byte) 0x51, 4);

    private final byte mValue;
    private final int mMessageSize;

    CcidInterrupt(byte value, int messageSize) {
        mValue = value;
        mMessageSize = messageSize;
    }

    /**
     * Returns the constant whose type byte matches, or reports the value and returns null.
     */
    public static CcidInterrupt fromValue(byte value) {
        for (CcidInterrupt interrupt : CcidInterrupt.values()) {
            if (interrupt.getValue() == value) {
                return interrupt;
            }
        }
        ValueErrorReporter.report("value: ", value);
        return null;
    }

    public int getMessageSize() {
        return mMessageSize;
    }

    public byte getValue() {
        return mValue;
    }
}
