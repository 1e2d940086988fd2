/*
 * A fake PC/SC reader for tests: the constructor injects a Physical reader and then inserts a
 * card, so a card is present from construction on. Physical adds one to opened on each
 * openTransmitter call and one to closed on each close of a transmitter it returned, so tests can
 * compare the two counts. Every transmitter speaks only T=1: negotiate throws
 * ProtoMismatchException unless the preferred mask has the T=1 bit, and transmit answers every
 * APDU with the status word 90 00, whatever was sent.
 */
package ru.ralvitor.rtcore.reader;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.card.Card;

/**
 * A T=1 reader whose card answers 90 00 and which counts transmitter opens and closes.
 */
public class TestReader extends AbstractPcscReader<TestReader.Physical> {
    public TestReader() throws PcscException {
        injectPhysicalReader(new Physical());
        insertCard();
    }

    @Override
    public String getReaderNamePrefix() {
        return "Test Reader";
    }

    /**
     * Exposes the injected Physical so a test can read its opened and closed counters.
     */
    public Physical physical() {
        return mPhysicalReader;
    }

    public static class Physical implements PhysicalReader {
        public int opened;
        public int closed;

        @Override
        public Transmitter openTransmitter() {
            ++opened;
            // A new anonymous transmitter is made per open, but all of them add to the counters of
            // this one Physical.
            return new Transmitter() {
                @Override
                public int getProtocol() {
                    return Card.SCARD_PROTOCOL_T1;
                }

                @Override
                public int negotiate(int preferredProtocols) throws PcscException {
                    // A bitmask test: with the PC/SC values T=0 = 1 and T=1 = 2, a mask of 3 or 2
                    // passes and returns T=1, while 1 throws.
                    if ((preferredProtocols & Card.SCARD_PROTOCOL_T1) == 0) {
                        throw new ProtoMismatchException("T=1 only");
                    }
                    return Card.SCARD_PROTOCOL_T1;
                }

                @Override
                public ByteBuffer transmit(Apdu apdu) {
                    // Ignores the command and returns a fresh two-byte buffer holding only the
                    // success status word.
                    return ByteBuffer.wrap(new byte[]{(byte) 0x90, 0x00});
                }

                @Override
                public void close() {
                    ++closed;
                }
            };
        }

        @Override
        public boolean hasT0Support() {
            return false;
        }

        @Override
        public boolean hasT1Support() {
            return true;
        }
    }
}
