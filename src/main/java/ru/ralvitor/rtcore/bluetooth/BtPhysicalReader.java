/*
 * Presents a bonded Bluetooth device as a physical card reader that speaks only protocol T1.
 * openTransmitter returns a BtTransmitter bound to the outer device. The transmitter cannot be
 * created while the device is disconnected, and it checks the link again before each APDU. It
 * forwards the raw APDU bytes to the device's transmit and returns the device's response buffer
 * unchanged.
 */
package ru.ralvitor.rtcore.bluetooth;

import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.card.Card;

class BtPhysicalReader implements PhysicalReader
{
    final BtBondedDevice mBondedDevice;

    public BtPhysicalReader(BtBondedDevice bondedDevice)
    {
        mBondedDevice = Objects.requireNonNull(bondedDevice);
    }

    @Override
    public boolean hasT0Support()
    {
        return false;
    }

    @Override
    public boolean hasT1Support()
    {
        return true;
    }

    @Override
    public Transmitter openTransmitter() throws PcscException
    {
        return new BtTransmitter();
    }

    public class BtTransmitter implements Transmitter
    {
        private final int mProtocol;

        /**
         * requireConnected runs after the protocol is fixed. When the link is down, construction
         * fails with InvalidHandleException instead of yielding a transmitter that cannot send.
         */
        public BtTransmitter() throws InvalidHandleException
        {
            mProtocol = Card.SCARD_PROTOCOL_T1;
            requireConnected();
        }

        @Override
        public void close() {}

        private void requireConnected() throws InvalidHandleException
        {
            if (!mBondedDevice.isConnected())
            {
                throw new InvalidHandleException("Bluetooth device is not connected");
            }
        }

        @Override
        public int getProtocol()
        {
            return mProtocol;
        }

        @Override
        public int negotiate(int negotiableProtocols) throws ProtoMismatchException
        {
            // negotiableProtocols is a bit mask. Negotiation succeeds whenever the mask includes
            // the T1 bit, and it then always answers T1. A mask without that bit, such as zero,
            // gets ProtoMismatchException.
            if ((negotiableProtocols & mProtocol) == 0)
            {
                throw new ProtoMismatchException("Support for the required protocol is missing." +
                        " negotiableProtocols: " + negotiableProtocols);
            }
            return mProtocol;
        }

        @Override
        public ByteBuffer transmit(Apdu xmitApdu) throws PcscException
        {
            // The check is repeated here because the link may drop between opening the transmitter
            // and sending an APDU.
            requireConnected();
            return mBondedDevice.transmit(xmitApdu.asByteBuffer());
        }
    }
}
