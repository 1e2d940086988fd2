/*
 * Before each test, links a BtReader, initializes a BtBondedDeviceImpl on it and waits for the
 * connection; after each test, it closes both. Faults queued on the reader check how transmit
 * recovers from bad answers. The device subclass counts synchronize calls to check that a second
 * reestablishing sets up only one new link.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bluetooth.BtReader;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;

@RunWith(RobolectricTestRunner.class)
public class BtTransportTest {
    private static final byte[] APDU = {0, (byte) 0xCA, 0, 0, 1, 0x5A};
    private static final byte[] ANSWER = {0x5A, (byte) 0x90, 0};

    private final BtReader reader = new BtReader("00:12:6F:00:00:02");
    private final AtomicInteger synchronizations = new AtomicInteger();
    /**
     * Counts each synchronize before running the real one, so the count is the number of link
     * setups.
     */
    private final BtBondedDeviceImpl device = new BtBondedDeviceImpl(reader.device()) {
        @Override
        public void synchronize() throws PcscException {
            synchronizations.incrementAndGet();
            super.synchronize();
        }
    };

    @Before
    public void connect() throws InterruptedException {
        reader.connect();
        device.initialize();
        // Waits up to 5 seconds in 10 ms steps; the assert below fails setup if the link never
        // comes.
        for (long end = System.currentTimeMillis() + 5_000; !device.isConnected() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue(device.isConnected());
    }

    @After
    public void close() {
        device.close();
        reader.disconnect();
    }

    @Test
    public void answerWithShortLengthIsAskedForAgain() throws Exception {
        // A single short-length answer is asked for again, so the caller still gets the full
        // answer.
        reader.fault(BtReader.Fault.SHORT_LENGTH);
        assertArrayEquals(ANSWER, bytes(device.transmit(ByteBuffer.wrap(APDU))));
    }

    @Test
    public void threeAnswersWithBadCrcFailTheTransmitButKeepTheLink() throws Exception {
        for (int i = 0; i < 3; i++) {
            // With three bad-CRC faults queued, one transmit fails with InternalErrorException and
            // the next succeeds on the same link.
            reader.fault(BtReader.Fault.BAD_CRC);
        }
        assertThrows(InternalErrorException.class, () -> device.transmit(ByteBuffer.wrap(APDU)));
        assertArrayEquals(ANSWER, bytes(device.transmit(ByteBuffer.wrap(APDU))));
    }

    @Test
    public void secondEstablishingBeforeTheFirstConnectsKeepsTheNewLink() throws Exception {
        device.breakConnectionAndBeginReestablishing();
        device.initialize();
        // Waits the whole second unless a third synchronize shows up, giving an extra setup time
        // to appear.
        for (long end = System.currentTimeMillis() + 1_000; synchronizations.get() < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The first link and the new one: the second retry loop does not connect again.
        assertEquals(2, synchronizations.get());
        assertArrayEquals(ANSWER, bytes(device.transmit(ByteBuffer.wrap(APDU))));
    }

    /**
     * Copies the bytes between position and limit, which moves the buffer's position to its limit.
     */
    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
