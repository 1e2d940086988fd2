/*
 * Exercises Handle against a new TestReader in each test. It covers share-mode conflicts and the
 * reader state they set, refusal of an unsupported protocol before the card is opened, nested
 * transactions owned by one handle, and closing with a reset disposition. The reader's physical()
 * counters of opens and closes show when the card is really opened or closed.
 */
package ru.ralvitor.rtcore.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;

import ru.ralvitor.rtcore.exception.pcsc.NotTransactedException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.TestReader;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.card.Card;

public class HandleTest {
    /**
     * The I/O request passed with every transmit: protocol T1, empty data.
     */
    private static final Handle.ScardIoRequest T1 = new Handle.ScardIoRequest(Card.SCARD_PROTOCOL_T1, new byte[0]);
    private static final Apdu SELECT = Apdu.case1(0, 0xA4, 4, 0);

    private final AllPcscReaderManagerImpl manager = new AllPcscReaderManagerImpl();
    private TestReader reader;

    @Before
    public void insertCard() throws PcscException {
        reader = new TestReader();
    }

    private Handle connect(Handle.ShareMode mode) throws PcscException {
        // Every connect asks for preferred protocols 3; the shared handle below is expected to
        // settle on T1.
        return Handle.getInstance(manager, reader, mode, 3);
    }

    @Test
    public void exclusiveHandleSharesTheCardWithNoOther() throws PcscException {
        final Handle exclusive = connect(Handle.ShareMode.EXCLUSIVE);
        assertEquals(PcscReader.SCARD_STATE_PRESENT | PcscReader.SCARD_STATE_EXCLUSIVE, reader.getState());
        // While an exclusive handle is open, the reader state carries the exclusive flag and a
        // shared connect fails.
        assertThrows(SharingViolationException.class, () -> connect(Handle.ShareMode.SHARED));

        exclusive.close(Handle.Disposition.Type.LEAVE_CARD);
        final Handle shared = connect(Handle.ShareMode.SHARED);
        assertEquals(Card.SCARD_PROTOCOL_T1, shared.getProtocol());
        // The reverse holds too: an open shared handle blocks an exclusive connect.
        assertThrows(SharingViolationException.class, () -> connect(Handle.ShareMode.EXCLUSIVE));
    }

    @Test
    public void protocolMustBeOneTheReaderAndCardSupport() {
        assertThrows(ProtoMismatchException.class,
                () -> Handle.getInstance(manager, reader, Handle.ShareMode.SHARED, 1));
        // No physical open happened, so the protocol check comes before the card is opened.
        assertEquals(0, reader.physical().opened);
    }

    @Test
    public void transactionBelongsToOneHandle() throws PcscException {
        final Handle owner = connect(Handle.ShareMode.SHARED);
        final Handle other = connect(Handle.ShareMode.SHARED);
        owner.beginTransaction();
        // Two begins by the same owner nest, so the transaction needs two ends.
        owner.beginTransaction();

        assertThrows(SharingViolationException.class, () -> other.transmit(SELECT, T1));
        assertThrows(SharingViolationException.class,
                () -> other.endTransaction(Handle.Disposition.Type.LEAVE_CARD));
        owner.endTransaction(Handle.Disposition.Type.LEAVE_CARD);
        // After only one of the two ends, the owner still holds the transaction.
        assertThrows(SharingViolationException.class, () -> other.transmit(SELECT, T1));

        owner.endTransaction(Handle.Disposition.Type.LEAVE_CARD);
        // A third end has no transaction left.
        assertThrows(NotTransactedException.class,
                () -> owner.endTransaction(Handle.Disposition.Type.LEAVE_CARD));
        assertEquals(0x90, other.transmit(SELECT, T1).buffer[0] & 0xff);
    }

    @Test
    public void resetDispositionResetsTheCardForOtherHandles() throws PcscException {
        final Handle resetter = connect(Handle.ShareMode.SHARED);
        final Handle other = connect(Handle.ShareMode.SHARED);
        resetter.close(Handle.Disposition.Type.RESET_CARD);
        // Closing with RESET_CARD closes the physical card once, even with another handle still
        // open.
        assertEquals(1, reader.physical().closed);

        assertThrows(ResetCardException.class, () -> other.transmit(SELECT, T1));
        // The other handle must reconnect before it can transmit; this reopens the card (two
        // opens), and its later LEAVE_CARD close brings the close count to two.
        other.reconnect(Handle.Disposition.Type.LEAVE_CARD, Handle.ShareMode.SHARED, 2);
        other.transmit(SELECT, T1);
        assertEquals(2, reader.physical().opened);

        other.close(Handle.Disposition.Type.LEAVE_CARD);
        assertEquals(2, reader.physical().closed);
    }
}
