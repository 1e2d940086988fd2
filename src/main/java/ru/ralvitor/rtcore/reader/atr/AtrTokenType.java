/*
 * Lists known token kinds, each pairing the historical-bytes prefix that Atr compares with an
 * ATR's historical bytes with a flag that marks NFC tokens. Atr's lookup walks the constants in
 * declaration order and takes the first prefix match, so order decides when prefixes overlap.
 */
package ru.ralvitor.rtcore.reader.atr;

/**
 * Every format value is the historical bytes part of the corresponding token's ATR.
 */
public enum AtrTokenType {
    RALVITOR_ECP_FKN(new byte[]{}),
    RALVITOR_ECP_V2(new byte[]{}),
    RALVITOR_ECP_SC_V2(new byte[]{}),
    RALVITOR_ECP_MICRON(new byte[]{}),
    RALVITOR_ECP_MICRON_SC(new byte[]{}),
    RALVITOR_LITE(new byte[]{}),
    RALVITOR_LITE_V2(new byte[]{}),
    RALVITOR_MIKRON_NFC(new byte[]{}, true),
    RALVITOR_ST_NFC(new byte[]{}, true),
    RALVITOR_BT(new byte[]{}),
    RALVITOR_WALLET(new byte[]{}, true);

    private final byte[] mHistoricalAtr;
    private final boolean mIsNfc;
    /**
     * The one-argument form marks a non-NFC token.
     */
    AtrTokenType(byte[] historicalAtr) {
        mHistoricalAtr = historicalAtr;
        mIsNfc = false;
    }
    AtrTokenType(byte[] historicalAtr, boolean isNfc) {
        mHistoricalAtr = historicalAtr;
        mIsNfc = isNfc;
    }

    /**
     * Returns the stored array itself, so changing it alters matching for every later lookup.
     */
    public byte[] getHistoricalAtr() {
        return mHistoricalAtr;
    }

    public boolean isNfc() {
        return mIsNfc;
    }
}
