/*
 * Part of the console stand-in (see Console): "device usb attach" plugs in the stand-in CCID reader
 * with its card (usb.CcidStandIn) and waits until the app has asked for and got the USB permission
 * and shows the reader; "device usb detach" unplugs it and waits until the reader is gone; "device
 * usb card out" and "card in" take the card out and put it back (NotifySlotChange). Answers "usb
 * reader added <name>" and "usb reader removed <name>".
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ru.ralvitor.rtpcscbridge.RtPcscBridge;
import ru.ralvitor.rttransport.RtTransport;
import usb.CcidStandIn;

public class UsbDeviceCommand implements Console.Command {
    private static final long WAIT_MILLIS = 10_000;

    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final RtTransport.PcscReaderObserver observer = new RtTransport.PcscReaderObserver() {
        @Override
        public void onReaderAdded(RtTransport.PcscReader reader) {
            events.add("usb reader added " + reader.getName());
        }

        @Override
        public void onReaderRemoved(RtTransport.PcscReader reader) {
            events.add("usb reader removed " + reader.getName());
        }
    };
    private CcidStandIn standIn;

    @Override
    public String run(String args) throws Exception {
        RtPcscBridge.getTransport().addPcscReaderObserver(observer);
        events.clear();
        if (args.equals("attach") && standIn == null) {
            standIn = new CcidStandIn("/dev/bus/usb/001/002");
            standIn.attach();
        } else if (args.equals("detach") && standIn != null) {
            standIn.detach();
            standIn = null;
        } else if (args.startsWith("card ") && standIn != null) {
            standIn.setCardIn(args.equals("card in"));
        } else {
            return "error usage: device usb attach (when detached) | detach | card out | card in (when attached)";
        }
        // The permission request and the reader's power-on run on other threads and the main one.
        final long end = System.currentTimeMillis() + WAIT_MILLIS;
        String event = null;
        while (event == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            event = events.poll(10, TimeUnit.MILLISECONDS);
        }
        return event == null ? "usb " + args + " done, no reader change yet" : event;
    }
}
