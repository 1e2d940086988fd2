/*
 * Part of the console stand-in (see Console): "device bt connect" switches on the stand-in
 * Bluetooth reader (bluetooth.BtReader), bonding it the first time, and "device bt disconnect" drops
 * its link and switches it off. Each waits until the app adds or removes the reader and answers
 * with the reader's name.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeoutException;

import bluetooth.BtReader;
import ru.ralvitor.rtpcscbridge.RtPcscBridge;
import ru.ralvitor.rttransport.RtTransport;

public class BtDeviceCommand implements Console.Command {
    private static final String ADDRESS = "00:12:6F:00:00:01";
    private static final long WAIT_MS = 10_000;

    private BtReader reader;

    @Override
    public String run(String args) throws Exception {
        if (reader == null) {
            reader = new BtReader(ADDRESS);
        }
        switch (args) {
            case "connect":
                return "bt connected, reader added: " + await(true, reader::connect);
            case "disconnect":
                return "bt disconnected, reader removed: " + await(false, reader::disconnect);
            default:
                return "error usage: device bt connect|disconnect";
        }
    }

    private static String await(boolean added, Runnable action) throws Exception {
        BlockingQueue<String> names = new LinkedBlockingQueue<>();
        RtTransport.PcscReaderObserver observer = new RtTransport.PcscReaderObserver() {
            @Override
            public void onReaderAdded(RtTransport.PcscReader reader) {
                if (added) {
                    names.add(reader.getName());
                }
            }

            @Override
            public void onReaderRemoved(RtTransport.PcscReader reader) {
                if (!added) {
                    names.add(reader.getName());
                }
            }
        };
        RtTransport transport = RtPcscBridge.getTransport();
        transport.addPcscReaderObserver(observer);
        try {
            action.run();
            for (long end = System.currentTimeMillis() + WAIT_MS; names.isEmpty() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            transport.removePcscReaderObserver(observer);
        }
        String name = names.poll();
        if (name == null) {
            throw new TimeoutException("no reader " + (added ? "added" : "removed"));
        }
        return name;
    }
}
