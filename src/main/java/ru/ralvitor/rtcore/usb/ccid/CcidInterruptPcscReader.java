package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.usb.ccid.message.CcidInterrupt;
import ru.ralvitor.rtcore.usb.ccid.message.CcidResponse;
import ru.ralvitor.rtcore.usb.ccid.message.Command;
import ru.ralvitor.rtcore.usb.ccid.message.InterruptReceiver;
import ru.ralvitor.shared.utility.Logger;
import ru.ralvitor.shared.utility.store.SynchronizedCounterStore;

/**
 * Reader for an interface with an interrupt endpoint: slot change notifications insert and remove
 * the card. The receiving thread shares the counted connection with the transmitters and runs until
 * a receive fails, as when the device is gone.
 */
public class CcidInterruptPcscReader extends AbstractCcidPcscReader<AbstractCcidPcscReader.CcidPhysicalReader> {
    public interface CcidListener {
        void onCardInserted(CcidInterruptPcscReader reader);

        void onCardRemoved(CcidInterruptPcscReader reader);
    }

    private static final int TIMEOUT = 5000; // ms

    private final CopyOnWriteArraySet<CcidListener> mCcidListeners = new CopyOnWriteArraySet<>();

    public CcidInterruptPcscReader(UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface)
            throws PcscException {
        super(usbDevice);
        injectPhysicalReader(new AbstractCcidPcscReader.CcidPhysicalReader(
                usbInterface,
                new SynchronizedCounterStore<>(() -> usbManager.openDevice(usbDevice),
                        UsbDeviceConnection::close)
        ));

        final InterruptReceiver receiver = new InterruptReceiver(mPhysicalReader);
        // The manager announces the reader right after construction if it has a card, so the
        // card present now is inserted here; notifications report the changes after that.
        try {
            if (isCardPresent()) {
                insertCard();
            }
        } catch (PcscException | RuntimeException e) {
            receiver.close();
            throw e;
        }
        final Thread thread = new Thread(() -> receiveInterrupts(receiver),
                getClass().getSimpleName() + " " + usbDevice.getDeviceName());
        thread.setDaemon(true);
        thread.start();
    }

    public void addCcidListener(CcidListener listener) {
        mCcidListeners.add(Objects.requireNonNull(listener));
    }

    /**
     * The reader is dropped from the reader list whenever its card is removed and comes back with
     * the next card, so closing only removes the card and the receiving goes on.
     */
    @Override
    public void closeResources() throws PcscException {
        removeCard();
    }

    /**
     * GetSlotStatus: bmICCStatus 0 (active) and 1 (inactive) mean a card is present, 2 none.
     */
    private boolean isCardPresent() throws PcscException {
        final UsbDeviceConnection connection = mPhysicalReader.acquireUsbConnection();
        try {
            final ByteBuffer command = Command.getSlotStatusCommand((byte) 0).getBuffer();
            final byte[] reply = new byte[10];
            if (connection.bulkTransfer(mPhysicalReader.getOutputEndpoint(), command.array(), command.limit(),
                    TIMEOUT) != command.limit()
                    || connection.bulkTransfer(mPhysicalReader.getInputEndpoint(), reply, reply.length, TIMEOUT) != 10
                    || reply[0] != CcidResponse.RDR_to_PC_SlotStatus.getValue()) {
                throw new InternalErrorException("GetSlotStatus failed");
            }
            return (reply[7] & 0x03) != 2;
        } finally {
            mPhysicalReader.releaseUsbConnection();
        }
    }

    private void receiveInterrupts(InterruptReceiver receiver) {
        try (InterruptReceiver ignored = receiver) {
            while (true) {
                final InterruptReceiver.Message message = receiver.receiveInterrupt().getMessage();
                if (message.getType() != CcidInterrupt.RDR_to_PC_NotifySlotChange) {
                    continue;
                }
                final boolean present = message.isSlot0Present();
                // A change with the card still present is a card swapped between two polls.
                if (hasCard() && (!present || message.isSlot0StateChanged())) {
                    removeCard();
                    mCcidListeners.forEach(listener -> listener.onCardRemoved(this));
                }
                if (present && !hasCard()) {
                    insertCard();
                    mCcidListeners.forEach(listener -> listener.onCardInserted(this));
                }
            }
        } catch (Exception e) {
            Logger.i(getClass().getName(), e, () -> "Interrupt receiving stopped");
        }
    }
}
