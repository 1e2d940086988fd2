// Stand-in for a Ralvitor Bluetooth card reader (Bluetooth Classic, SPP) with a card in it: the
// device end of its RFCOMM link under Robolectric. It speaks the reader's packet framing (a 16-byte
// little-endian header: length 16, header version 1, protocol version 1, pid, CRC32 of header and
// data, packet number, data length, ret), answers synchronize (pid 1) with an empty packet and
// transmit (pid 2) with its card's answer: the command's data field followed by 90 00. connect()
// bonds the reader the first time and switches it on; disconnect() drops the link (the app's reads
// end and the host reports ACL_DISCONNECTED) and switches it off, so connecting to it fails until
// connect() again.
package bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

public final class BtReader {
    public static final String NAME = "Ralvitor ECP BT 1";

    /**
     * Faults put into the next transmit answers, one each.
     */
    public enum Fault { BAD_CRC, SHORT_LENGTH }

    private static final Map<String, BtReader> READERS = new ConcurrentHashMap<>();
    private static final int HEADER_SIZE = 16;

    private final BluetoothDevice device;
    private final Queue<Fault> faults = new ConcurrentLinkedQueue<>();
    private volatile boolean on;
    private volatile Link link;
    private boolean bonded;

    public BtReader(String address) {
        device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(NAME);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        READERS.put(address, this);
    }

    public BluetoothDevice device() {
        return device;
    }

    public void fault(Fault fault) {
        faults.add(fault);
    }

    public void connect() {
        on = true;
        if (!bonded) {
            bonded = true;
            Context context = RuntimeEnvironment.getApplication();
            BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
            Set<BluetoothDevice> devices = new HashSet<>(adapter.getBondedDevices());
            devices.add(device);
            shadowOf(adapter).setBondedDevices(devices);
            context.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
                    .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING));
        }
    }

    public void disconnect() {
        on = false;
        Link dropped = link;
        link = null;
        if (dropped != null) {
            dropped.close();
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
    }

    /**
     * A new RFCOMM socket to the reader at address: served by the reader when it is on, else one
     * whose connect fails.
     */
    static BluetoothSocket open(String address) throws IOException {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        BtReader reader = READERS.get(address);
        if (reader == null || !reader.on) {
            socket.close();
            shadow.setConnectException(new IOException("No answer from " + address));
            return socket;
        }
        Link previous = reader.link;
        reader.link = reader.new Link(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        if (previous != null) {
            previous.close();
        }
        reader.link.start();
        return socket;
    }

    /**
     * Bitwise MSB-first CRC with polynomial 0xDEBB20E3, no reflection, no final XOR: the top bit
     * is tested before the shift and the data bit enters at bit 0.
     */
    static int crc32(int crc, byte[] bytes) {
        for (byte b : bytes) {
            for (int bit = 7; bit >= 0; bit--) {
                crc = ((crc < 0 ? crc ^ 0xDEBB20E3 : crc) << 1) | (b >> bit & 1);
            }
        }
        return crc;
    }

    /**
     * The card: the data field of the command APDU, then 90 00; 67 00 for a malformed APDU.
     */
    private static byte[] answer(byte[] apdu) {
        int lc = apdu.length > 5 ? apdu[4] & 0xFF : 0;
        if (apdu.length < 4 || (lc > 0 && apdu.length < 5 + lc)) {
            return new byte[]{0x67, 0x00};
        }
        byte[] answer = new byte[lc + 2];
        System.arraycopy(apdu, Math.min(5, apdu.length), answer, 0, lc);
        answer[lc] = (byte) 0x90;
        answer[lc + 1] = 0x00;
        return answer;
    }

    private final class Link extends Thread {
        private final PipedInputStream in;
        private final PipedOutputStream out;
        private volatile boolean open = true;

        Link(PipedInputStream in, PipedOutputStream out) {
            super("bt-reader " + device.getAddress());
            setDaemon(true);
            this.in = in;
            this.out = out;
        }

        @Override
        public void run() {
            try {
                while (open) {
                    ByteBuffer header = ByteBuffer.wrap(read(HEADER_SIZE)).order(ByteOrder.LITTLE_ENDIAN);
                    byte[] data = read(header.getShort(10) & 0xFFFF);
                    int crc = header.getInt(4);
                    header.putInt(4, 0);
                    if (header.get(0) != HEADER_SIZE || header.get(1) != 1 || header.get(2) != 1
                            || crc32(crc32(0, header.array()), data) != crc) {
                        throw new IOException("Bad packet");
                    }
                    switch (header.get(3)) {
                        case 1:
                            reply(header, new byte[0], null);
                            break;
                        case 2:
                            reply(header, answer(data), faults.poll());
                            break;
                        default:
                            throw new IOException("Unknown pid " + header.get(3));
                    }
                }
            } catch (IOException | InterruptedException e) {
                // The link is over.
            } finally {
                close();
            }
        }

        private void reply(ByteBuffer header, byte[] data, Fault fault) throws IOException {
            header.putShort(10, (short) data.length).put(12, (byte) 0);
            int crc = crc32(crc32(0, header.array()), data);
            header.putInt(4, fault == Fault.BAD_CRC ? ~crc : crc);
            if (fault == Fault.SHORT_LENGTH) {
                header.putShort(10, (short) (data.length - 1));
            }
            byte[] packet = Arrays.copyOf(header.array(), HEADER_SIZE + data.length);
            System.arraycopy(data, 0, packet, HEADER_SIZE, data.length);
            out.write(packet);
            out.flush();
        }

        /**
         * Reads only what has arrived: a blocking read of a pipe fails once the thread that last
         * wrote to it has ended, which the app's pooled threads do.
         */
        private byte[] read(int length) throws IOException, InterruptedException {
            byte[] bytes = new byte[length];
            for (int done = 0; done < length; ) {
                if (!open) {
                    throw new IOException("Link dropped");
                }
                if (in.available() == 0) {
                    Thread.sleep(5);
                } else {
                    done += in.read(bytes, done, length - done);
                }
            }
            return bytes;
        }

        void close() {
            open = false;
            try {
                out.close();
                in.close();
            } catch (IOException ignored) {
                // Closed already.
            }
        }
    }
}
