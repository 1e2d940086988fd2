/*
 * Starts the Android host, links a Bluetooth reader by address and talks PC/SC to it through a
 * NativePcscClient. The reader must be listed while linked, answer Connect and Transmit, and leave
 * the list once the link drops. The second test also checks that a background-and-return cycle
 * leaves exactly one listing of the reader.
 */
package ru.ralvitor.rtcore.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.ByteString;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bluetooth.BtReader;
import console.AndroidHost;
import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscPci;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtpcscbridge.NativePcscClient;

@RunWith(RobolectricTestRunner.class)
public class BtPcscReaderManagerTest {
    @Test
    public void bondedReaderServesPcscUntilItsLinkDrops() throws Exception {
        AndroidHost.start();
        BtReader reader = new BtReader("00:12:6F:00:00:01");
        // Try-with-resources closes the client even when an assert fails.
        try (NativePcscClient client = new NativePcscClient(1)) {
            reader.connect();
            String name = readers(client, 1).get(0);
            // Only the name's prefix is fixed; passing the name as the assert message shows it if
            // the prefix differs.
            assertTrue(name, name.startsWith("Aktiv Ralvitor ECP BT"));

            PcscResult.ConnectResult connected = PcscResult.ConnectResult.parseFrom(client.call(
                    PcscCall.Call.CallType.Connect, PcscCall.ConnectCall.newBuilder()
                            .setReaderName(name).setShareMode(2).setPreferredProtocols(2).build().toByteString()));
            // A result of 0 means success, and the card from this reply is the handle used for
            // Transmit.
            assertEquals(0, connected.getResult());
            assertEquals(2, connected.getActiveProtocol());

            PcscResult.TransmitResult answer = PcscResult.TransmitResult.parseFrom(client.call(
                    PcscCall.Call.CallType.Transmit, PcscCall.TransmitCall.newBuilder()
                            .setCard(connected.getCard())
                            .setRequest(PcscPci.PciRequest.newBuilder().setProtocol(2).setData(ByteString.EMPTY))
                            .setSendBuffer(ByteString.copyFrom(new byte[]{0, (byte) 0xA4, 0, 0, 2, 0x3F, 0}))
                            .build().toByteString()));
            assertEquals(0, answer.getResult());
            assertArrayEquals(new byte[]{0x3F, 0, (byte) 0x90, 0}, answer.getRecvBuffer().toByteArray());

            reader.disconnect();
            // Waiting for a count of 0 is the check that the dropped link removes the reader.
            readers(client, 0);
        }
    }

    @Test
    public void readerIsListedOnceAfterTheAppComesBackAndGoneAfterItsLinkDrops() throws Exception {
        AndroidHost.start();
        BtReader reader = new BtReader("00:12:6F:00:00:01");
        try (NativePcscClient client = new NativePcscClient(1)) {
            reader.connect();
            readers(client, 1);
            // The transports are finalized and initialized again, so the bonded device is closed
            // and tracked anew.
            AndroidHost.backgroundAndBack();
            readers(client, 1);
            reader.disconnect();
            readers(client, 0);
        }
    }

    /**
     * Idles the main looper and lists readers every 20 ms until there are count names or 10
     * seconds pass. The assert runs only then, so a timeout fails with the actual count. The sleep
     * sits in the loop's update part and runs only between rounds that did not return.
     */
    private static List<String> readers(NativePcscClient client, int count) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> names = PcscResult.ListReadersResult.parseFrom(client.call(PcscCall.Call.CallType.ListReaders,
                    PcscCall.ListReadersCall.getDefaultInstance().toByteString())).getReadersNamesList();
            if (names.size() == count || System.currentTimeMillis() > end) {
                assertEquals(count, names.size());
                return names;
            }
        }
    }
}
