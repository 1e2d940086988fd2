/*
 * Finds one interface's smart card class descriptor in a device's raw descriptor bytes. It keeps
 * the fields the readers use: protocols, clock, data rate, IFSD and the feature word. Feature
 * flags and the exchange level are both derived from that feature word.
 */
package ru.ralvitor.rtcore.usb.ccid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The smart card class descriptor (USB CCID 1.1, type 0x21, 54 bytes, little-endian) that follows
 * the interface descriptor in the configuration descriptors.
 */
public class CcidDescriptorInfo {
    private static final int INTERFACE_DESCRIPTOR_TYPE = 0x04;
    private static final int CCID_DESCRIPTOR_TYPE = 0x21;
    private static final int CCID_DESCRIPTOR_LENGTH = 54;

    public enum Feature {
        AUTOMATIC_ICC_ACTIVATION_ON_INSERT(0x04),
        AUTOMATIC_ICC_VOLTAGE_SELECTION(0x08),
        AUTOMATIC_PARAMETERS_NEGOTIATION(0x40),
        AUTOMATIC_PPS(0x80),
        AUTOMATIC_IFSD_EXCHANGE(0x400);

        private final int mMask;

        Feature(int mask) {
            mMask = mask;
        }
    }

    public enum ExchangeLevel {
        CHARACTER, TPDU, SHORT_APDU, SHORT_AND_EXTENDED_APDU
    }

    private final int mProtocols;
    private final int mDefaultClock;
    private final int mMaxDataRate;
    private final int mMaxIfsd;
    private final int mFeatures;

    /**
     * Offsets count from the descriptor's length byte at 0. With the little-endian order set in
     * parse, each getInt reads one four-byte field.
     */
    private CcidDescriptorInfo(ByteBuffer descriptor) {
        mProtocols = descriptor.getInt(6);
        mDefaultClock = descriptor.getInt(10);
        mMaxDataRate = descriptor.getInt(23);
        mMaxIfsd = descriptor.getInt(28);
        mFeatures = descriptor.getInt(40);
    }

    /**
     * Finds the class descriptor of the given interface in the raw descriptors of a device.
     */
    public static CcidDescriptorInfo parse(byte[] rawDescriptors, int interfaceNumber, int alternateSetting) {
        boolean inInterface = false;
        // The walk steps by each descriptor's length byte. It stops at a zero length, which would
        // otherwise loop forever, or when fewer than two bytes remain.
        for (int i = 0; i + 1 < rawDescriptors.length && (rawDescriptors[i] & 0xFF) > 0; i += rawDescriptors[i] & 0xFF) {
            int length = rawDescriptors[i] & 0xFF;
            int type = rawDescriptors[i + 1] & 0xFF;
            if (type == INTERFACE_DESCRIPTOR_TYPE && i + 3 < rawDescriptors.length) {
                // Every interface descriptor resets the match, so a class descriptor counts only
                // while the latest interface descriptor has the wanted number and setting. For
                // interface 1, setting 0, the bytes 09 04 01 00 … followed by 36 21 … return the
                // second descriptor.
                inInterface = (rawDescriptors[i + 2] & 0xFF) == interfaceNumber
                        && (rawDescriptors[i + 3] & 0xFF) == alternateSetting;
            } else if (inInterface && type == CCID_DESCRIPTOR_TYPE && length >= CCID_DESCRIPTOR_LENGTH
                    && i + length <= rawDescriptors.length) {
                // slice makes index 0 the descriptor start but resets the byte order to
                // big-endian, so the order is set after it.
                return new CcidDescriptorInfo(
                        ByteBuffer.wrap(rawDescriptors, i, length).slice().order(ByteOrder.LITTLE_ENDIAN));
            }
        }
        throw new IllegalArgumentException("No CCID class descriptor for interface " + interfaceNumber);
    }

    public boolean hasFeature(Feature feature) {
        return (mFeatures & feature.mMask) != 0;
    }

    public ExchangeLevel getExchangeLevel() {
        // A single set bit picks the level. Features 0x000204BA mask to 0x20000, which gives
        // SHORT_APDU; zero, or two of these bits set, gives CHARACTER.
        switch (mFeatures & 0x70000) {
            case 0x10000:
                return ExchangeLevel.TPDU;
            case 0x20000:
                return ExchangeLevel.SHORT_APDU;
            case 0x40000:
                return ExchangeLevel.SHORT_AND_EXTENDED_APDU;
            default:
                return ExchangeLevel.CHARACTER;
        }
    }

    /**
     * dwProtocols: bit 0 is T=0, bit 1 is T=1.
     */
    public int getProtocols() {
        return mProtocols;
    }

    public int getDefaultClock() {
        return mDefaultClock;
    }

    public int getMaxDataRate() {
        return mMaxDataRate;
    }

    public int getMaxIfsd() {
        return mMaxIfsd;
    }
}
