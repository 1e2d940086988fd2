/*
 * Reads packets from a USB reader's interrupt endpoint and turns them into typed messages. The
 * constructor acquires the reader's USB connection and binds a request to that endpoint. close
 * frees the request and releases the connection. receiveInterrupt queues one read, waits for it,
 * and wraps the parsed message or the failure in a ReceiveResult. Message decodes the slot-change
 * bits for slot 0.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.usb.UsbPcscReader;

import unnamed.ParseErrorReporter;
import unnamed.ResultErrorReporter;
import unnamed.WrongTypeReporter;

public class InterruptReceiver implements AutoCloseable {
    private final UsbRequest mInterruptRequest = new UsbRequest();
    private final UsbPcscReader.UsbPhysicalReader mUsbPhysicalReader;
    private final UsbEndpoint mInterruptEndpoint;

    public InterruptReceiver(UsbPcscReader.UsbPhysicalReader usbPhysicalReader) throws PcscException {
        mUsbPhysicalReader = Objects.requireNonNull(usbPhysicalReader);
        mInterruptEndpoint = Objects.requireNonNull(usbPhysicalReader.getInterruptEndpoint());
        mInterruptRequest.initialize(usbPhysicalReader.acquireUsbConnection(), mInterruptEndpoint);
    }

    @Override
    public void close() throws PcscException {
        mInterruptRequest.close();
        mUsbPhysicalReader.releaseUsbConnection();
    }

    public ReceiveResult receiveInterrupt() {
        ByteBuffer interrupt = ByteBuffer.allocate(mInterruptEndpoint.getMaxPacketSize());

        if (!mInterruptRequest.queue(interrupt)) {
            return ReceiveResult.error(new RuntimeException("Queueing operation failed"));
        }

        // requestWait returns whichever queued request finished on the connection. Any request
        // other than this receiver's own counts as a failure.
        if (!mInterruptRequest.equals(mUsbPhysicalReader.getUsbConnection().requestWait())) {
            return ReceiveResult.error(new RuntimeException("Can not get request result"));
        }

        try {
            // Only the bytes up to the buffer's position are parsed. Each parse failure ends in
            // the catch. An unknown type byte makes fromValue return null, so getMessageSize
            // throws. An empty packet throws on bytes[0]. A length mismatch returns null, which
            // makes success throw NullPointerException.
            return ReceiveResult.success(Message.parse(Arrays.copyOf(interrupt.array(), interrupt.position())));
        } catch (Exception e) {
            return ReceiveResult.error(e);
        }
    }

    public static class ReceiveResult {
        private final Message mMessage;
        private final RuntimeException mException;

        /**
         * Exactly one of message and exception is expected. The exception is stored wrapped in a
         * RuntimeException so that getMessage can throw it unchecked.
         */
        private ReceiveResult(Message message, Exception exception) {
            this.mMessage = message;
            this.mException = exception != null ? new RuntimeException(exception) : null;

            if (message == null && exception == null) {
                ResultErrorReporter.report("Both message end exception are null");
                throw new NullPointerException();
            }
        }

        public static ReceiveResult error(Exception exception) {
            return new ReceiveResult(null, exception);
        }

        public static ReceiveResult success(Message message) {
            return new ReceiveResult(message, null);
        }

        /**
         * Callers get either a non-null message or the stored failure thrown.
         */
        public Message getMessage() {
            if (mException != null) {
                throw mException;
            } else {
                return Objects.requireNonNull(mMessage);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class Message {
        public static final byte CURRENT_STATE_MASK = 0x01;
        public static final byte CHANGED_STATUS_MASK = 0x02;
        private final CcidInterrupt mType;
        private final byte[] mBytes;

        private Message(CcidInterrupt type, byte[] bytes) {
            this.mType = Objects.requireNonNull(type);
            this.mBytes = Objects.requireNonNull(bytes);
        }

        public static Message parse(byte[] bytes) {
            CcidInterrupt type = CcidInterrupt.fromValue(bytes[0]);
            // The packet length must equal the size fixed for its type, for example exactly 2
            // bytes for a slot change.
            if (type.getMessageSize() == bytes.length) {
                return new Message(type, bytes);
            }
            ParseErrorReporter.report("Can not parse interrupt message: ", type);
            return null;
        }

        public CcidInterrupt getType() {
            return mType;
        }

        public boolean isSlot0Present() {
            if (CcidInterrupt.RDR_to_PC_NotifySlotChange != getType()) {
                WrongTypeReporter.report("Wrong message type: ", getType());
                return false;
            }

            // Byte 1 holds slot 0's bits. A value of 0x03 means a card is present and its state
            // changed; 0x02 means it changed and is now absent.
            return (mBytes[1] & CURRENT_STATE_MASK) != 0;
        }

        public boolean isSlot0StateChanged() {
            if (CcidInterrupt.RDR_to_PC_NotifySlotChange != getType()) {
                WrongTypeReporter.report("Wrong message type: ", getType());
                return false;
            }

            return (mBytes[1] & CHANGED_STATUS_MASK) != 0;
        }
    }
}
