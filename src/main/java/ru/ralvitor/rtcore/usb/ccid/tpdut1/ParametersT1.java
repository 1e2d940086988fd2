package ru.ralvitor.rtcore.usb.ccid.tpdut1;

/**
 * T=1 block building parameters: the card's information field size and the source of the send
 * sequence bits.
 */
public class ParametersT1 {
    public interface SequenceSupplier {
        boolean getNextT1SequenceNumber();
    }

    public final SequenceSupplier sequenceSupplier;
    public final int ifsc;

    public ParametersT1(SequenceSupplier sequenceSupplier, int ifsc) {
        this.sequenceSupplier = sequenceSupplier;
        this.ifsc = ifsc;
    }
}
