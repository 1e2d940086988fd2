/*
 * Maps each CCID bulk-out command to its message type byte and to the reply type it is answered
 * with.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

/**
 * Bulk-out message types (USB CCID 1.1) with the reply type each one gets.
 */
public enum CcidCommand {
    PC_to_RDR_SetParameters((byte) 0x61, CcidResponse.RDR_to_PC_Parameters),
    PC_to_RDR_IccPowerOn((byte) 0x62, CcidResponse.RDR_to_PC_DataBlock),
    PC_to_RDR_IccPowerOff((byte) 0x63, CcidResponse.RDR_to_PC_SlotStatus),
    PC_to_RDR_GetSlotStatus((byte) 0x65, CcidResponse.RDR_to_PC_SlotStatus),
    PC_to_RDR_Escape((byte) 0x6B, CcidResponse.RDR_to_PC_Escape),
    PC_to_RDR_GetParameters((byte) 0x6C, CcidResponse.RDR_to_PC_Parameters),
    PC_to_RDR_ResetParameters((byte) 0x6D, CcidResponse.RDR_to_PC_Parameters),
    PC_to_RDR_IccClock((byte) 0x6E, CcidResponse.RDR_to_PC_SlotStatus),
    PC_to_RDR_XfrBlock((byte) 0x6F, CcidResponse.RDR_to_PC_DataBlock);

    private final byte mValue;
    /**
     * Reply types are shared: IccPowerOff, GetSlotStatus and IccClock all expect
     * RDR_to_PC_SlotStatus, so a reply's type alone does not tell which command it answers.
     */
    private final CcidResponse mCcidResponse;

    CcidCommand(byte value, CcidResponse ccidResponse) {
        mValue = value;
        mCcidResponse = ccidResponse;
    }

    /**
     * The value for the first header byte of the message.
     */
    public byte getValue() {
        return mValue;
    }

    public CcidResponse getCcidResponse() {
        return mCcidResponse;
    }
}
