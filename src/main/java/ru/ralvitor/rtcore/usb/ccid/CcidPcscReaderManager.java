/*
 * Keeps the CCID smart-card readers found on USB and turns reader and card events into
 * added/removed notifications. makeReader picks the reader type from the interface's endpoints.
 * addReader registers the reader and, for interrupt-driven readers, subscribes to card insert and
 * remove callbacks, which forward to notifyReaderAdded and notifyReaderRemoved. A reader is
 * announced as added only while it holds a card, so a reader without a card stays silent until an
 * insertion arrives.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import androidx.annotation.NonNull;

import java.util.function.Predicate;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.usb.UsbPcscReaderManager;
import ru.ralvitor.shared.utility.Logger;

public class CcidPcscReaderManager
        extends UsbPcscReaderManager<AbstractCcidPcscReader<?>>
        implements CcidInterruptPcscReader.CcidListener {

    public CcidPcscReaderManager(UsbManager usbManager) {
        super(usbManager);
    }

    @Override
    public void addReader(AbstractCcidPcscReader<?> reader) {
        // Only a reader that addReaderHelper accepts gets a listener and an announcement.
        if (addReaderHelper(reader)) {
            if (reader instanceof CcidInterruptPcscReader) {
                ((CcidInterruptPcscReader)reader).addCcidListener(this);
            }

            if (reader.hasCard()) {
                notifyReaderAdded(reader);
            }
        }
    }

    @NonNull
    @Override
    public AbstractCcidPcscReader<?> makeReader(
            UsbManager usbManager, UsbDevice usbDevice, UsbInterface usbInterface)
            throws PcscException {
        boolean hasIntEndpoint = false;

        // The scan stops at the first interrupt endpoint: an interface with bulk-in, bulk-out and
        // interrupt-in endpoints yields true on the third check.
        for (int i = 0; !hasIntEndpoint && i < usbInterface.getEndpointCount(); ++i) {
            hasIntEndpoint = (usbInterface.getEndpoint(i).getType() == UsbConstants.USB_ENDPOINT_XFER_INT);
        }

        // An interrupt endpoint gives a reader that reports card insertion and removal; without
        // one the token reader is used, which inserts its card at construction.
        if (hasIntEndpoint) {
            Logger.d(getClass().getName(),
                    () -> "makeReader ".concat(CcidInterruptPcscReader.class.getSimpleName()));
            return new CcidInterruptPcscReader(usbManager, usbDevice, usbInterface);
        } else {
            Logger.d(getClass().getName(),
                    () -> "makeReader ".concat(CcidTokenPcscReader.class.getSimpleName()));
            return new CcidTokenPcscReader(usbManager, usbDevice, usbInterface);
        }
    }

    @Override
    public void onCardInserted(CcidInterruptPcscReader reader) {
        notifyReaderAdded(reader);
    }

    @Override
    public void onCardRemoved(CcidInterruptPcscReader reader) {
        notifyReaderRemoved(reader);
    }

    @Override
    public void removeReaders(Predicate<AbstractCcidPcscReader<?>> predicate) {
        // A reader without a card was never announced, so only its resources are closed; a close
        // failure is logged and skipped so the remaining matched readers are still handled.
        for (AbstractCcidPcscReader<?> reader : removeReadersHelper(predicate)) {
            if (reader.hasCard()) {
                notifyReaderRemoved(reader);
            } else {
                try {
                    reader.closeResources();
                } catch (PcscException e) {
                    Logger.i(getClass().getName(), e, () -> "Cannot close reader resources");
                }
            }
        }
    }
}
