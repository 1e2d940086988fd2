/*
 * Checks USB CCID readers through the host's device console and the native PC/SC client, plus the
 * shutdown of the USB permission worker. The first test attaches a simulated device and matches
 * the name in the console reply against ListReaders. It then goes through Connect, Transmit,
 * Status and Disconnect, and after detach expects an empty reader list. The second test shows that
 * taking the card out and putting it back removes the reader and adds it again under the same
 * name. The third test builds UsbDeviceManagerImpl directly, finds the one new thread running its
 * nested code, and checks that close ends that thread.
 */
package ru.ralvitor.rtcore.usb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.hardware.usb.UsbManager;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import console.AndroidHost;
import console.UsbDeviceCommand;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscCall.Call.CallType;
import ru.ralvitor.proto.PcscPci;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.usb.ccid.CcidPcscReaderManager;
import ru.ralvitor.rtpcscbridge.NativePcscClient;
import usb.CcidStandIn;

@RunWith(RobolectricTestRunner.class)
public class UsbCcidReaderTest {
    @Test
    public void attachedReaderServesConnectTransmitStatusDisconnectUntilDetached() throws Exception {
        AndroidHost.start();
        final UsbDeviceCommand usb = new UsbDeviceCommand();
        // The console answers with "usb reader added " and the reader name; the name from
        // ListReaders must match it exactly.
        final String added = usb.run("attach");

        try (NativePcscClient client = new NativePcscClient(1)) {
            final String name = PcscResult.ListReadersResult.parseFrom(
                    call(client, CallType.ListReaders, PcscCall.ListReadersCall.getDefaultInstance())).getReadersNames(0);
            assertEquals("usb reader added " + name, added);

            // Preferred protocols 3 allows T=0 or T=1; an active protocol of 2 shows that T=1 was
            // chosen.
            final PcscResult.ConnectResult connect = PcscResult.ConnectResult.parseFrom(call(client, CallType.Connect,
                    PcscCall.ConnectCall.newBuilder().setReaderName(name).setShareMode(2).setPreferredProtocols(3).build()));
            assertEquals(0, connect.getResult());
            assertEquals(2, connect.getActiveProtocol());

            // A command with Lc 3 and data 10, 20, 30. The device must return those bytes followed
            // by 90 00.
            final PcscResult.TransmitResult transmit = PcscResult.TransmitResult.parseFrom(call(client, CallType.Transmit,
                    PcscCall.TransmitCall.newBuilder().setCard(connect.getCard())
                            .setSendBuffer(ByteString.copyFrom(new byte[]{0, (byte) 0xDA, 1, 2, 3, 10, 20, 30}))
                            .setRequest(PcscPci.PciRequest.newBuilder().setProtocol(2).setData(ByteString.EMPTY)).build()));
            assertArrayEquals(new byte[]{10, 20, 30, (byte) 0x90, 0}, transmit.getRecvBuffer().toByteArray());

            // Status must return the ATR the simulated device was built with.
            final PcscResult.StatusResult status = PcscResult.StatusResult.parseFrom(call(client, CallType.Status,
                    PcscCall.StatusCall.newBuilder().setCard(connect.getCard()).build()));
            assertArrayEquals(CcidStandIn.ATR, status.getAtr().toByteArray());
            // Disposition 0 is the PC/SC leave-card value; result 0 means the disconnect
            // succeeded.
            assertEquals(0, PcscResult.DisconnectResult.parseFrom(call(client, CallType.Disconnect,
                    PcscCall.DisconnectCall.newBuilder().setCard(connect.getCard()).setDisposition(0).build())).getResult());

            // After detach the console reports the same name removed, and ListReaders then returns
            // no names.
            assertEquals("usb reader removed " + name, usb.run("detach"));
            assertEquals(0, PcscResult.ListReadersResult.parseFrom(
                    call(client, CallType.ListReaders, PcscCall.ListReadersCall.getDefaultInstance())).getReadersNamesCount());
        }
    }

    @Test
    public void cardTakenOutAndPutBackRemovesAndAddsTheReader() throws Exception {
        AndroidHost.start();
        final UsbDeviceCommand usb = new UsbDeviceCommand();
        // Cuts the fixed prefix off the console reply, so only the reader name is left.
        final String name = usb.run("attach").substring("usb reader added ".length());

        // The reader exists only while a card is present: pulling the card reports a removal and
        // reinserting it reports an addition, both under the original name.
        assertEquals("usb reader removed " + name, usb.run("card out"));
        assertEquals("usb reader added " + name, usb.run("card in"));
        usb.run("detach");
    }

    @Test
    public void closeEndsThePermissionWorkerWaitingForARequest() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final UsbManager usbManager = app.getSystemService(UsbManager.class);
        final CoroutineScope scope = CoroutineScopeKt.MainScope();
        // Snapshot taken before the manager exists, so threads already present are subtracted out
        // even if their stacks match.
        final Set<Thread> before = Thread.getAllStackTraces().keySet();
        final UsbDeviceManagerImpl manager =
                new UsbDeviceManagerImpl(app, usbManager, new CcidPcscReaderManager(usbManager), scope);
        Set<Thread> started = Collections.emptySet();
        // Polls for up to 2 s until a matching thread appears that was not in the snapshot;
        // exactly one is expected.
        for (long end = System.currentTimeMillis() + 2_000; started.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            started = permissionWorkers();
            started.removeAll(before);
        }
        assertEquals(1, started.size());

        // close must end the worker: join waits at most 2 s, and the thread must then be dead.
        manager.close(app);
        final Thread worker = started.iterator().next();
        worker.join(2_000);
        assertFalse(worker.isAlive());
        // The scope was created by the test, so the test cancels it once the check is done.
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * Threads running the permission request loop of a USB device manager.
     */
    private static Set<Thread> permissionWorkers() {
        // A thread counts if any frame in its current stack belongs to a class nested in
        // UsbDeviceManagerImpl, since those class names start with the outer name plus "$".
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(e -> Arrays.stream(e.getValue())
                        .anyMatch(f -> f.getClassName().startsWith(UsbDeviceManagerImpl.class.getName() + "$")))
                .map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    /**
     * Serializes the request message and returns the raw result bytes, which the caller parses
     * with the matching result type.
     */
    private static ByteString call(NativePcscClient client, CallType type, MessageLite body) throws Exception {
        return client.call(type, body.toByteString());
    }
}
