package ru.ralvitor.rtcore.reader.atr;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import ru.ralvitor.shared.utility.BytesToHexKt;

import androidx.collection.SparseArrayCompat;

/**
 * Represents parsed ATR.
 */

public class Atr {
    public static final byte DEFAULT_IFSC = (byte) 32;
    private static final byte DIRECT_CONVENTION = (byte) 0x3b;
    private static final byte INVERSE_CONVENTION = (byte) 0x3f;
    private static final int TS_T0_SIZE = 2;
    private static final int TCK_SIZE = 1;
    private final SparseArrayCompat<Byte> mTAi;
    private final SparseArrayCompat<Byte> mTBi;
    private final SparseArrayCompat<Byte> mTCi;
    private final SparseArrayCompat<Byte> mTDi;
    private final byte[] mHistoricalBytes;
    private final ByteBuffer mRawAtr;

    private Atr(SparseArrayCompat<Byte> tAi, SparseArrayCompat<Byte> tBi, SparseArrayCompat<Byte> tCi, SparseArrayCompat<Byte> tDi,
                byte[] historicalBytes, ByteBuffer rawAtr) {
        mTAi = Objects.requireNonNull(tAi);
        mTBi = Objects.requireNonNull(tBi);
        mTCi = Objects.requireNonNull(tCi);
        mTDi = Objects.requireNonNull(tDi);
        mHistoricalBytes = Objects.requireNonNull(historicalBytes);
        mRawAtr = rawAtr.asReadOnlyBuffer();
    }

    private AtrTokenType findTokenType() {
        for (AtrTokenType tokenType : AtrTokenType.values()) {
            byte[] format = tokenType.getHistoricalAtr();
            if (startsWith(format, mHistoricalBytes)) {
                return tokenType;
            }
        }
        return null;
    }

    private boolean isSupportDeclaredForT(int protocolNumber) {
        for (int i = 0; i < mTDi.size(); i++) {
            if (protocolNumber == (mTDi.valueAt(i) & 0xf)) {
                return true;
            }
        }
        return false;
    }

    public static class AtrParsingException extends RuntimeException {
        public AtrParsingException(String message) {
            super(message);
        }
    }

    /**
     * Parse ATR and returns corresponding Atr object.
     * See ISO7816 Part3 Chapter 8 for details.
     *
     * @param rawAtr byte buffer with ATR.
     * @return parsed Atr object.
     */
    public static Atr parse(ByteBuffer rawAtr) {
        if (rawAtr.limit() < TS_T0_SIZE) {
            throw new AtrParsingException("No TS, T0 bytes");
        }

        byte ts = rawAtr.get(0);
        if (ts != DIRECT_CONVENTION && ts != INVERSE_CONVENTION) {
            throw new AtrParsingException("Unexpected TS byte value " + ts);
        }

        byte t0 = rawAtr.get(1);
        int historicalBytesNum = t0 & 0xf;
        int Y = (t0 & 0xf0) >> 4;

        SparseArrayCompat<Byte> tAi = new SparseArrayCompat<>();
        SparseArrayCompat<Byte> tBi = new SparseArrayCompat<>();
        SparseArrayCompat<Byte> tCi = new SparseArrayCompat<>();
        SparseArrayCompat<Byte> tDi = new SparseArrayCompat<>();

        int interfaceBytesGroupNum = 1;
        int tbIdx = TS_T0_SIZE;
        for (; tbIdx < rawAtr.limit(); ++interfaceBytesGroupNum) {
            final int groupEnd = tbIdx + Integer.bitCount(Y);
            if (groupEnd > rawAtr.limit()) {
                throw new AtrParsingException("ATR length is out of range: " + groupEnd);
            }
            if ((Y & 0x1) != 0) {
                tAi.append(interfaceBytesGroupNum, rawAtr.get(tbIdx++));
            }
            if ((Y & 0x2) != 0) {
                tBi.append(interfaceBytesGroupNum, rawAtr.get(tbIdx++));
            }
            if ((Y & 0x4) != 0) {
                tCi.append(interfaceBytesGroupNum, rawAtr.get(tbIdx++));
            }
            if ((Y & 0x8) != 0) {
                byte tD = rawAtr.get(tbIdx++);
                tDi.append(interfaceBytesGroupNum, tD);
                Y = (tD & 0xf0) >> 4;
            } else {
                break;
            }
        }

        // TCK byte may be either present or absent
        if (tbIdx + historicalBytesNum != rawAtr.limit()
                && tbIdx + historicalBytesNum != rawAtr.limit() - TCK_SIZE) {
            throw new AtrParsingException("ATR length is out of range: " + (tbIdx + historicalBytesNum));
        }
        byte[] historicalBytes = new byte[historicalBytesNum];
        for (int i = 0; i < historicalBytes.length; ++i) {
            historicalBytes[i] = rawAtr.get(tbIdx + i);
        }
        return new Atr(tAi, tBi, tCi, tDi, historicalBytes, rawAtr);
    }

    /**
     * The ATR PC/SC part 3 defines for a contactless card: 3B 8n 80 01, the n historical bytes and
     * TCK. It declares T=1.
     *
     * @param historicalBytes up to 15 historical bytes.
     * @return parsed Atr object.
     */
    public static Atr fromHistoricalBytes(byte[] historicalBytes) {
        final ByteBuffer rawAtr = ByteBuffer.allocate(historicalBytes.length + 5);
        rawAtr.put(DIRECT_CONVENTION).put((byte) (0x80 | historicalBytes.length))
                .put((byte) 0x80).put((byte) 0x01).put(historicalBytes);
        byte tck = 0;
        for (int i = 1; i < rawAtr.position(); ++i) {
            tck ^= rawAtr.get(i);
        }
        rawAtr.put(tck).flip();
        return parse(rawAtr);
    }

    /**
     * Compares two sparse arrays.
     *
     * @param a First array to compare.
     * @param b Second array to compare.
     * @return true if sparse arrays are equal, false otherwise.
     */
    private static boolean sparseArraysEquals(SparseArrayCompat a, SparseArrayCompat b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        int length = a.size();
        if (b.size() != length) return false;

        for (int i = 0; i < length; i++) {
            if (a.keyAt(i) != b.keyAt(i)) return false;

            if (!Objects.equals(b.valueAt(i), a.valueAt(i))) return false;
        }
        return true;
    }

    /**
     * Checks whether this byte array starts with the specified prefix.
     *
     * @param prefix Prefix to check
     * @param a This byte array
     * @return <code>true</code> when this byte array starts with the given prefix, <code>false</code> otherwise.
     */
    private static boolean startsWith(byte[] prefix, byte[] a) {
        if (a == null || prefix == null) return false;
        if (prefix.length > a.length) return false;
        for (int i = 0; i < prefix.length; ++i) {
            if (a[i] != prefix[i]) return false;
        }
        return true;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Atr atr = (Atr) o;

        return sparseArraysEquals(mTAi, atr.mTAi)
                && sparseArraysEquals(mTBi, atr.mTBi)
                && sparseArraysEquals(mTCi, atr.mTCi)
                && sparseArraysEquals(mTDi, atr.mTDi)
                && Arrays.equals(mHistoricalBytes, atr.mHistoricalBytes)
                && Objects.equals(mRawAtr, atr.mRawAtr);
    }

    public int hashCode() {

        int result = Objects.hash(mTAi, mTBi, mTCi, mTDi, mRawAtr);
        result = 31 * result + Arrays.hashCode(mHistoricalBytes);
        return result;
    }

    /**
     * Retrieves Ifsc from TA(i+1), where TD(i) with i >= 2 declares T=1, if it's present,
     * or {@link #DEFAULT_IFSC} otherwise.
     *
     * @return Byte value of Ifsc.
     */
    public byte getIfsc() {
        for (int i = 0; i < mTDi.size(); ++i) {
            final int protocolType = mTDi.valueAt(i) & 0xf;
            if (protocolType == 1 && mTDi.keyAt(i) >= 2) {
                final int keyIndex = mTDi.keyAt(i) + 1;
                return mTAi.get(keyIndex, DEFAULT_IFSC);
            }
        }
        return DEFAULT_IFSC;
    }

    /**
     * Returns buffer with raw atr data.
     *
     * @return ByteBuffer with atr data.
     */
    public ByteBuffer getRawAtr() {
        return mRawAtr.asReadOnlyBuffer();
    }

    public Optional<Byte> getTA(int i) {
        return Optional.ofNullable(mTAi.get(i));
    }

    public Optional<Byte> getTB(int i) {
        return Optional.ofNullable(mTBi.get(i));
    }

    public Optional<Byte> getTC(int i) {
        return Optional.ofNullable(mTCi.get(i));
    }

    /**
     * Checks if this ATR belongs to Ralvitor.
     *
     * @return true is this ATR is Ralvitor ATR, false otherwise.
     */
    public boolean isRalvitorAtr() {
        AtrTokenType tokenType = findTokenType();
        return tokenType != null;
    }

    public boolean isRalvitorWalletAtr() {
        byte [] walletHistBytes = AtrTokenType.RALVITOR_WALLET.getHistoricalAtr();
        return startsWith(walletHistBytes, mHistoricalBytes);
    }
    /**
     * Checks if this ATR belongs to Ralvitor NFC.
     */
    public boolean isRalvitorNfcAtr() {
        AtrTokenType tokenType = findTokenType();
        return (tokenType != null) && tokenType.isNfc();
    }


    /**
     * Checks if this ATR explicitly declares support for T=0 protocol.
     *
     * @return True if support is declared in some TD byte, false otherwise.
     */
    public boolean isSupportDeclaredForT0() {
        return isSupportDeclaredForT(0);
    }

    public boolean isSupportDeclaredForT1() {
        return isSupportDeclaredForT(1);
    }

    public Optional<Byte> getTD(int i) {
        return Optional.ofNullable(mTDi.get(i));
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + BytesToHexKt.asHex(getRawAtr());
    }
}
