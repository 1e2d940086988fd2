/*
 * Tests the CCID T=1 transmitter against CcidStandIn, a simulated CCID device that records every
 * command it receives. open builds a CcidPhysicalReader on the device's first interface, with a
 * SingleStore that opens and closes the USB connection, and opens a transmitter. Each test then
 * inspects the recorded commands: pcbs pulls the T=1 PCBs out of XfrBlock commands, and data
 * returns the bytes after the 10-byte CCID header. The tests cover chaining in both directions, a
 * retry after a bad LRC, the waiting-time extension, PPS and parameters derived from the ATR, the
 * power-on voltage and the parsing of replies that share USB chunks.
 */
package ru.ralvitor.rtcore.usb.ccid;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.usb.ccid.message.Response;
import ru.ralvitor.shared.utility.store.SingleStore;
import usb.CcidStandIn;

@RunWith(RobolectricTestRunner.class)
public class CcidTransmitterTest {
    private static final String NAME = "/dev/bus/usb/001/003";
    private static final byte[] APDU = {0, (byte) 0xDA, 1, 2, 3, 10, 20, 30};
    private static final byte[] ANSWER = {10, 20, 30, (byte) 0x90, 0};

    @Test
    public void apduAndAnswerLongerThanIfsAreChainedAndAcknowledged() throws Exception {
        // IFSC 16 in TA3, and 16 as the reader's IFSD.
        final CcidStandIn standIn = new CcidStandIn(NAME,
                CcidStandIn.atr(0x3B, 0x94, 0x97, 0x81, 0x31, 0x10, 0x45, 'C', 'C', 'I', 'D'), CcidStandIn.TPDU_FEATURES, 16);
        // Byte 4 is Lc 40 and bytes 5 to 44 hold their own index as data, giving 45 bytes that go
        // out as 16 + 16 + 13.
        final byte[] apdu = new byte[45];
        apdu[4] = 40;
        for (int i = 5; i < apdu.length; ++i) {
            apdu[i] = (byte) i;
        }
        // copyOfRange reads past the 45-byte end and pads with zeros, so the copy is 42 bytes: the
        // 40 data bytes plus two zeros, which are overwritten with 90 00.
        final byte[] answer = Arrays.copyOfRange(apdu, 5, 47);
        answer[40] = (byte) 0x90;
        answer[41] = 0;

        try (CcidTransmitter transmitter = open(standIn)) {
            // negotiate(2) asks for T=1, and the returned protocol must be 2.
            assertEquals(2, transmitter.negotiate(2));
            assertArrayEquals(answer, bytes(transmitter.transmit(Apdu.wrap(apdu))));
        }
        // S(IFS), I-blocks 16 + 16 + 13 with M and N(S) 0, 1, 0, then R(1), R(0) for the card's chain.
        assertEquals(asList(0xC1, 0x20, 0x60, 0x00, 0x90, 0x80), pcbs(standIn));
    }

    @Test
    public void answerWithBadLrcIsAskedForAgainByRBlock() throws Exception {
        final CcidStandIn standIn = new CcidStandIn(NAME);
        try (CcidTransmitter transmitter = open(standIn)) {
            // The first exchange flips the sequence numbers, so the corrupted answer carries N(S)
            // 1 and the retry must ask for N(R) 1 rather than the initial 0.
            transmitter.negotiate(2);
            transmitter.transmit(Apdu.wrap(APDU));
            standIn.corruptLrc = 1;
            assertArrayEquals(ANSWER, bytes(transmitter.transmit(Apdu.wrap(APDU))));
        }
        // The second answer has N(S) 1, so the R-block (other error) asks for N(R) 1.
        assertEquals(asList(0xC1, 0x00, 0x40, 0x92), pcbs(standIn));
    }

    @Test
    public void waitingTimeExtensionIsGrantedBeforeTheAnswer() throws Exception {
        final CcidStandIn standIn = new CcidStandIn(NAME);
        // The device sends a waiting-time-extension request before its answer. The recorded E3 is
        // the reader's S(WTX) response.
        standIn.wtx = true;
        try (CcidTransmitter transmitter = open(standIn)) {
            transmitter.negotiate(2);
            assertArrayEquals(ANSWER, bytes(transmitter.transmit(Apdu.wrap(APDU))));
        }
        assertEquals(asList(0xC1, 0x00, 0xE3), pcbs(standIn));
    }

    @Test
    public void ppsAndParametersFollowTheAtrAndTheReaderLimits() throws Exception {
        final CcidStandIn standIn = new CcidStandIn(NAME);
        try (CcidTransmitter transmitter = open(standIn)) {
            transmitter.negotiate(2);
        }
        // TA1 97 asks for D 64, too fast for 344086 bit/s at 4 MHz, so PPS asks for D 32 (96).
        assertArrayEquals(new byte[]{(byte) 0xFF, 0x11, (byte) 0x96, 0x78}, data(standIn.commands.get(1)));
        // Index 7 of SetParameters is bProtocolNum, where 1 selects T=1.
        assertEquals(1, standIn.commands.get(2)[7]);
        // The first parameter byte repeats the Fi/Di value 96 agreed by PPS.
        assertArrayEquals(new byte[]{(byte) 0x96, 0x10, 0, 0x4D, 0, 0x20, 0}, data(standIn.commands.get(2)));

        // TA2 (specific mode) leaves nothing to negotiate: power on, power off.
        final CcidStandIn specific = new CcidStandIn(NAME,
                CcidStandIn.atr(0x3B, 0x94, 0x97, 0x91, 0x81, 0x31, 0x20, 0x45, 'C', 'C', 'I', 'D'), CcidStandIn.TPDU_FEATURES, 254);
        try (CcidTransmitter transmitter = open(specific)) {
            assertEquals(2, transmitter.negotiate(2));
        }
        // Only the two power commands were recorded, so no PPS or SetParameters was sent.
        assertEquals(2, specific.commands.size());
    }

    @Test
    public void powerOnAsksForAutomaticVoltageOnlyFromAReaderThatSelectsIt() throws Exception {
        // dwFeatures 08: automatic voltage selection; 04: automatic activation on insert only.
        final CcidStandIn selecting = new CcidStandIn(NAME, CcidStandIn.ATR, CcidStandIn.TPDU_FEATURES | 0x08, 254);
        // Opening alone powers the card on, so the first recorded command is the IccPowerOn whose
        // index 7 is bPowerSelect.
        open(selecting).close();
        final CcidStandIn activating = new CcidStandIn(NAME, CcidStandIn.ATR, CcidStandIn.TPDU_FEATURES | 0x04, 254);
        open(activating).close();
        // bPowerSelect: 0 automatic, 1 5 V.
        assertEquals(0, selecting.commands.get(0)[7]);
        assertEquals(1, activating.commands.get(0)[7]);
    }

    @Test
    public void messagesSharingChunksAreEachReadFromWhereTheLastEnded() throws Exception {
        // Replies of 2, 1 and 1 data bytes in two chunks: the second's header spans both.
        final byte[] chunks = {(byte) 0x80, 2, 0, 0, 0, 0, 1, 0, 0, 0, 0x0A, 0x0B, (byte) 0x80, 1, 0, 0, 0,
                0, 2, 0, 0, 0, 0x0C, (byte) 0x80, 1, 0, 0, 0, 0, 3, 0, 0, 0, 0x0D};
        // slice makes each chunk a separate buffer starting at position 0. A Response reading from
        // a chunk must begin where the previous one stopped.
        final ByteBuffer first = ByteBuffer.wrap(chunks, 0, 17).slice();
        final ByteBuffer second = ByteBuffer.wrap(chunks, 17, 17).slice();
        // One chunk feeds two Responses in turn: the second reply is built from the tail of the
        // first chunk and the head of the second.
        final Response[] responses = {new Response(), new Response(), new Response()};
        responses[0].addData(first);
        responses[1].addData(first);
        responses[1].addData(second);
        responses[2].addData(second);
        assertArrayEquals(new byte[]{0x0A, 0x0B}, bytes(responses[0].getData()));
        assertArrayEquals(new byte[]{0x0C}, bytes(responses[1].getData()));
        assertArrayEquals(new byte[]{0x0D}, bytes(responses[2].getData()));
    }

    private static CcidTransmitter open(CcidStandIn standIn) throws PcscException {
        final UsbManager usbManager = RuntimeEnvironment.getApplication().getSystemService(UsbManager.class);
        final UsbDevice device = standIn.getDevice();
        // SingleStore gets the code that opens the USB connection and the code that closes it.
        return new AbstractCcidPcscReader.CcidPhysicalReader(device.getInterface(0),
                new SingleStore<>(() -> usbManager.openDevice(device), UsbDeviceConnection::close)).openTransmitter();
    }

    /**
     * PCBs of the T=1 blocks the reader passed in XfrBlocks.
     */
    private static List<Integer> pcbs(CcidStandIn standIn) {
        // 0x6F is the CCID XfrBlock message type. Index 10 is the first data byte, which is FF
        // only in the PPS request, so the PPS is dropped; index 11 is the PCB.
        return standIn.commands.stream().filter(c -> c[0] == 0x6F && c[10] != (byte) 0xFF)
                .map(c -> c[11] & 0xFF).collect(Collectors.toList());
    }

    private static byte[] data(byte[] command) {
        return Arrays.copyOfRange(command, 10, command.length);
    }

    private static byte[] bytes(ByteBuffer buffer) {
        final byte[] bytes = new byte[buffer.remaining()];
        // Reads through a duplicate so the buffer's own position stays put while all remaining
        // bytes are copied.
        buffer.duplicate().get(bytes);
        return bytes;
    }
}
