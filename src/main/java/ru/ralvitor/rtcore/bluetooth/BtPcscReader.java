package ru.ralvitor.rtcore.bluetooth;

import java.util.Objects;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;

/**
 * Reader over a connected bonded device. The card is there as long as the connection is.
 */
public class BtPcscReader extends AbstractPcscReader<BtPhysicalReader>
{
    private final BtBondedDevice mBondedDevice;

    public BtPcscReader(BtBondedDevice bondedDevice) throws PcscException
    {
        mBondedDevice = Objects.requireNonNull(bondedDevice);
        injectPhysicalReader(new BtPhysicalReader(bondedDevice));
        insertCard();
    }

    public BtBondedDevice getBondedDevice()
    {
        return mBondedDevice;
    }

    @Override
    public String getReaderNamePrefix()
    {
        return "Aktiv Ralvitor ECP BT";
    }
}
