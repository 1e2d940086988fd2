/*
 * Low-level reader contract: a closable Transmitter negotiates a protocol from a preferred mask
 * and sends APDUs, returning response bytes; the reader also reports T=0 and T=1 support.
 */
package ru.ralvitor.rtcore.reader;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.reader.card.Apdu;

public interface PhysicalReader {
    interface Transmitter extends AutoCloseable {
        int getProtocol();
        int negotiate(int preferredProtocols) throws PcscException;
        ByteBuffer transmit(Apdu apdu) throws PcscException;
        void close() throws PcscException;
    }

    Transmitter openTransmitter() throws PcscException;

    boolean hasT0Support();
    boolean hasT1Support();
}
