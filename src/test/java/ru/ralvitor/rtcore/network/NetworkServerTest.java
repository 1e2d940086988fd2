/*
 * Runs a NetworkServer over one TestReader and talks to it as a client on a connected local
 * socket, writing and reading frames by hand. A handshake frame picks the protocol version.
 * Version 1 calls carry the call type, length and raw body. Version 2 wraps each call in a Message
 * with an id, and the reply is a Result with the same id. The tests cover version choice, reader
 * listing, GetStatusChange waits on the plug-and-play name, emptying of the client set after
 * close, and errors for an unknown reader or card.
 */
package ru.ralvitor.rtcore.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.LocalSocket;
import android.os.ParcelFileDescriptor;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscMessage;
import ru.ralvitor.proto.PcscPci;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.proto.PcscVersion;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl;
import ru.ralvitor.rtcore.reader.TestReader;

/**
 * A client on the descriptor of makeNewConnectedSocketFd() talks to a real NetworkServer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkServerTest {
    /**
     * The reader name the status-change waits use; removing a reader wakes a wait on it.
     */
    private static final String PNP = "\\\\?PnP?\\Notification";

    private AllPcscReaderManagerImpl readers;
    private TestReader reader;
    private NetworkServer server;
    private ParcelFileDescriptor fd;
    private DataInputStream in;
    private DataOutputStream out;

    @Before
    public void connect() throws Exception {
        readers = new AllPcscReaderManagerImpl();
        reader = new TestReader();
        // Handle::getInstance is given as the factory that opens handles on this reader.
        readers.onReaderAdded(reader, Handle::getInstance);
        server = new NetworkServer(new Parameters(readers));
        // The server returns one end of a connected socket; the LocalSocket gives the client
        // streams, and DataOutputStream writes ints big-endian.
        fd = server.makeNewConnectedSocketFd();
        final LocalSocket socket = new LocalSocket(fd.getFileDescriptor());
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    @After
    public void close() throws IOException {
        server.safeClose(RuntimeEnvironment.getApplication());
        fd.close();
    }

    @Test
    public void version1ListsReaders() throws Exception {
        assertEquals(1, handshake(1));
        final byte[] body = PcscCall.ListReadersCall.getDefaultInstance().toByteArray();
        // A version 1 call frame is the call type, the body length and the body, with no Message
        // wrapper or id; the reply is a bare length-prefixed ListReadersResult.
        out.writeInt(PcscCall.Call.CallType.ListReaders.getNumber());
        out.writeInt(body.length);
        out.write(body);
        assertEquals(Collections.singletonList("Test Reader 1"),
                PcscResult.ListReadersResult.parseFrom(readFrame()).getReadersNamesList());
    }

    @Test
    public void unknownVersionIsAnsweredWithVersion2() throws Exception {
        // An unsupported version 7 is answered with 2, so version 2 framing is used from here on.
        assertEquals(2, handshake(7));
        send(1, PcscCall.Call.CallType.ListReaders, PcscCall.ListReadersCall.getDefaultInstance());
        final PcscResult.Result result = receive();
        // The Result carries the id given in send, which is how replies are matched to calls.
        assertEquals(1, result.getCallId());
        assertEquals(1, PcscResult.ListReadersResult.parseFrom(result.getBody()).getReadersNamesCount());
    }

    @Test
    public void pnpStatusChangeTimesOutAndIsWokenByReaderRemovalAndCancel() throws Exception {
        handshake(2);
        // A 50 ms wait with no reader change must end in SCARD_E_TIMEOUT.
        send(1, PcscCall.Call.CallType.GetStatusChange, statusChange(50));
        assertEquals(PcscErrorCodes.SCARD_E_TIMEOUT.getValue(),
                PcscResult.GetStatusChangeResult.parseFrom(receive().getBody()).getResult());

        send(2, PcscCall.Call.CallType.GetStatusChange, statusChange(2000));
        final Observable pnp = ReflectionHelpers.getField(readers, "mPnpNotifier");
        // Waits, with no deadline, until the server has subscribed to the notifier, so the removal
        // happens during the wait and not before it.
        while (pnp.countObservers() == 0) {
            Thread.sleep(10);
        }
        readers.onReaderRemoved(reader);
        // The removal wakes the 2000 ms wait early with result 0.
        assertEquals(0, PcscResult.GetStatusChangeResult.parseFrom(receive().getBody()).getResult());

        send(3, PcscCall.Call.CallType.GetStatusChange, statusChange(-1));
        PcscResult.Result result;
        do {
            // a Cancel that comes before the wait starts is lost, so it is repeated
            send(4, PcscCall.Call.CallType.Cancel, PcscCall.CancelCall.getDefaultInstance());
            result = receive();
        } while (result.getCallId() == 4);
        assertEquals(PcscErrorCodes.SCARD_E_CANCELLED.getValue(),
                PcscResult.GetStatusChangeResult.parseFrom(result.getBody()).getResult());
    }

    @Test
    public void lastClientDisconnectsAfterClose() throws Exception {
        handshake(2);
        server.safeClose(RuntimeEnvironment.getApplication());
        fd.close();
        // the client's disconnect must not keep the client set locked
        final Set<?> clients = ReflectionHelpers.getField(server, "mNetworkClients");
        final ExecutorService probe = Executors.newSingleThreadExecutor();
        // Each isEmpty check runs on another thread with a 2-second limit, so a check blocked on
        // the set fails with a TimeoutException instead of hanging; otherwise it polls every 10 ms
        // until the set is empty.
        while (!probe.submit(clients::isEmpty).get(2, TimeUnit.SECONDS)) {
            Thread.sleep(10);
        }
        probe.shutdown();
    }

    @Test
    public void connectToUnknownReaderFails() throws Exception {
        handshake(2);
        send(1, PcscCall.Call.CallType.Connect, PcscCall.ConnectCall.newBuilder()
                .setReaderName("No Such Reader 1").setShareMode(2).setPreferredProtocols(2).build());
        assertEquals(PcscErrorCodes.SCARD_E_UNKNOWN_READER.getValue(),
                PcscResult.ConnectResult.parseFrom(receive().getBody()).getResult());
    }

    @Test
    public void transmitOnUnknownCardFails() throws Exception {
        handshake(2);
        send(1, PcscCall.Call.CallType.Transmit, PcscCall.TransmitCall.newBuilder()
                .setCard(12345)
                .setRequest(PcscPci.PciRequest.newBuilder().setProtocol(2).setData(ByteString.EMPTY))
                .setSendBuffer(ByteString.copyFrom(new byte[]{0, (byte) 0xA4, 4, 0}))
                .build());
        assertEquals(PcscErrorCodes.SCARD_E_INVALID_HANDLE.getValue(),
                PcscResult.TransmitResult.parseFrom(receive().getBody()).getResult());
    }

    /**
     * A single reader entry: the plug-and-play name with current state 0.
     */
    private static PcscCall.GetStatusChangeCall statusChange(int timeout) {
        return PcscCall.GetStatusChangeCall.newBuilder()
                .addReaderNames(PNP).addCurrentStates(0).setTimeout(timeout).build();
    }

    /**
     * The handshake frame is a type field of 0, the body length, then a Version body; the reply
     * frame holds the version the server chose.
     */
    private int handshake(int version) throws IOException {
        final byte[] body = PcscVersion.Version.newBuilder().setVersion(version).build().toByteArray();
        out.writeInt(0);
        out.writeInt(body.length);
        out.write(body);
        return PcscVersion.Version.parseFrom(readFrame()).getVersion();
    }

    /**
     * A version 2 frame is the length, then a Message of type Call whose body is a Call holding
     * the call type and the serialized request.
     */
    private void send(long id, PcscCall.Call.CallType type, MessageLite body) throws IOException {
        final byte[] frame = PcscMessage.Message.newBuilder()
                .setId(id)
                .setType(PcscMessage.Message.MessageType.Call)
                .setBody(PcscCall.Call.newBuilder().setType(type).setBody(body.toByteString()).build().toByteString())
                .build().toByteArray();
        out.writeInt(frame.length);
        out.write(frame);
    }

    private PcscResult.Result receive() throws IOException {
        return PcscResult.Result.parseFrom(PcscMessage.Message.parseFrom(readFrame()).getBody());
    }

    /**
     * Reads a 4-byte big-endian length, then exactly that many bytes; readFully blocks until all
     * of them arrive and throws EOFException if the stream ends first.
     */
    private byte[] readFrame() throws IOException {
        final byte[] frame = new byte[in.readInt()];
        in.readFully(frame);
        return frame;
    }
}
