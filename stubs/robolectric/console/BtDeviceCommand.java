/*
 * Part of the console stand-in (see Console): "device bt connect" switches on the stand-in
 * Bluetooth reader (bluetooth.BtReader), bonding it the first time, and "device bt disconnect" drops
 * its link and switches it off, once the app lists the reader. Each waits until the app adds or
 * removes the reader and answers with the Bluetooth reader's name.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import bluetooth.BtReader;
import ru.ralvitor.rtpcscbridge.RtPcscBridge;
import ru.ralvitor.rttransport.RtTransport;

public class BtDeviceCommand implements Console.Command {
    private static final String ADDRESS = "00:12:6F:00:00:01";
    private static final long WAIT_MS = 10_000;
    /** The name prefix of BtPcscReader; other readers' events are not this command's answer. */
    private static final String READER_PREFIX = "Aktiv Ralvitor ECP BT ";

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
        Set<String> listed = ConcurrentHashMap.newKeySet();
        RtTransport.PcscReaderObserver observer = new RtTransport.PcscReaderObserver() {
            @Override
            public void onReaderAdded(RtTransport.PcscReader reader) {
                if (reader.getName().startsWith(READER_PREFIX)) {
                    listed.add(reader.getName());
                    if (added) {
                        names.add(reader.getName());
                    }
                }
            }

            @Override
            public void onReaderRemoved(RtTransport.PcscReader reader) {
                if (reader.getName().startsWith(READER_PREFIX)) {
                    listed.remove(reader.getName());
                    if (!added) {
                        names.add(reader.getName());
                    }
                }
            }
        };
        RtTransport transport = RtPcscBridge.getTransport();
        transport.addPcscReaderObserver(observer);
        try {
            // The app lists a reader that is on once it has connected to it, as again after the
            // app comes back from the background; it is dropped once listed.
            if (!added) {
                idleUntil(() -> !listed.isEmpty());
            }
            action.run();
            idleUntil(() -> !names.isEmpty());
        } finally {
            transport.removePcscReaderObserver(observer);
        }
        String name = names.poll();
        if (name == null) {
            throw new TimeoutException("no reader " + (added ? "added" : "removed"));
        }
        return name;
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + WAIT_MS; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
