/*
 * Builds outgoing command messages as little-endian byte buffers addressed to slot 0. Each public
 * factory picks a command type and builds either a header-only message or one with a payload
 * copied in after the header. Some factories then overwrite header byte 7 with a command-specific
 * parameter. The caller supplies the sequence byte, which every command carries at offset 6.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;

public class Command extends Message {
    /**
     * Every factory passes this, so each command targets slot 0.
     */
    private static final byte SLOT = 0;

    private final CcidCommand mCcidCommand;

    private Command(CcidCommand ccidCommand, int dataLength, byte slot, byte sequence) {
        mCcidCommand = Objects.requireNonNull(ccidCommand);

        // 10-byte header: message type, data length, slot, sequence, then command-specific bytes
        mBuffer = ByteBuffer.allocate(HEADER_SIZE + dataLength);
        // The order must be set before the putInt below. For a 300-byte payload the length field
        // becomes 2C 01 00 00.
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);

        mBuffer.put(0, ccidCommand.getValue());
        mBuffer.putInt(1, dataLength);
        mBuffer.put(5, slot);
        mBuffer.put(6, sequence);
    }

    public static Command xfrBlockCommand(byte sequence, byte blockWaitingTime, ByteBuffer data) throws InternalErrorException {
        Command command = xfrBlockCommand(sequence, data);
        // The absolute put overwrites header byte 7 without moving the buffer position, so the
        // payload already written stays untouched.
        command.mBuffer.put(7, blockWaitingTime);
        return command;
    }

    public static Command setParametersCommand(byte sequence, byte protocolNumber, ByteBuffer params) throws InternalErrorException {
        Command command = makeDataCommand(CcidCommand.PC_to_RDR_SetParameters, sequence, params);
        command.mBuffer.put(7, protocolNumber);
        return command;
    }

    public static Command resetParametersCommand(byte sequence) {
        return makeHeaderOnlyCommand(CcidCommand.PC_to_RDR_ResetParameters, sequence);
    }

    public static Command powerOnCommand(byte sequence, byte powerSelect) {
        Command command = makeHeaderOnlyCommand(CcidCommand.PC_to_RDR_IccPowerOn, sequence);
        command.mBuffer.put(7, powerSelect);
        return command;
    }

    public static Command powerOffCommand(byte sequence) {
        return makeHeaderOnlyCommand(CcidCommand.PC_to_RDR_IccPowerOff, sequence);
    }

    public static Command getSlotStatusCommand(byte sequence) {
        return makeHeaderOnlyCommand(CcidCommand.PC_to_RDR_GetSlotStatus, sequence);
    }

    public static Command getParametersCommand(byte sequence) {
        return makeHeaderOnlyCommand(CcidCommand.PC_to_RDR_GetParameters, sequence);
    }

    public static Command getEscapeCommand(byte sequence, ByteBuffer escapeBuffer) throws InternalErrorException {
        return makeDataCommand(CcidCommand.PC_to_RDR_Escape, sequence, escapeBuffer);
    }

    public static Command iccClockCommand(byte sequence, byte clockCommand) {
        Command command = makeHeaderOnlyCommand(CcidCommand.PC_to_RDR_IccClock, sequence);
        command.mBuffer.put(7, clockCommand);
        return command;
    }

    private static Command makeDataCommand(CcidCommand ccidCommand, byte sequence, ByteBuffer data) throws InternalErrorException {
        // The payload length written into the header is the source buffer's limit. Payloads larger
        // than the bound below are rejected before any allocation.
        int dataLimit = data.limit();
        if (dataLimit > 65546) {
            throw new InternalErrorException("Data limit is too large: " + dataLimit);
        }

        Command command = new Command(ccidCommand, dataLimit, SLOT, sequence);
        ((Buffer) command.mBuffer).position(HEADER_SIZE);
        // This relative put writes at HEADER_SIZE, where the position was just moved, so the
        // header stays intact. It also advances data's position.
        command.mBuffer.put(data);

        return command;
    }

    private static Command makeHeaderOnlyCommand(CcidCommand ccidCommand, byte sequence) {
        // With length 0 the buffer holds only the header, and header bytes that no factory sets
        // stay zero.
        return new Command(ccidCommand, 0, SLOT, sequence);
    }

    public static Command xfrBlockCommand(byte sequence, ByteBuffer data) throws InternalErrorException {
        return makeDataCommand(CcidCommand.PC_to_RDR_XfrBlock, sequence, data);
    }

    public CcidCommand getCcidCommand() {
        return mCcidCommand;
    }
}
