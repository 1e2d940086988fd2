package ru.ralvitor.rtcore.reader.card;

/**
 * Picks the Fi/Di to ask for: the card's TA1, with Di lowered while the rate at the reader's
 * default clock (clock * D / F) is above the reader's maximum data rate. 0x11 is the default.
 */
public class PpsParameters {
    private static final byte DEFAULT_FD = 0x11;

    // By TA1 high nibble; 0 marks a reserved value.
    private static final int[] F = {372, 372, 558, 744, 1116, 1488, 1860, 0, 0, 512, 768, 1024, 1536, 2048, 0, 0};
    // By TA1 low nibble; 0 marks a reserved value.
    private static final int[] D = {0, 1, 2, 4, 8, 16, 32, 64, 12, 20, 0, 0, 0, 0, 0, 0};

    private final byte mFD;

    public PpsParameters(byte ta1, int maxDataRate, int defaultClockKHz) {
        int fi = (ta1 >> 4) & 0x0F;
        int di = ta1 & 0x0F;
        byte fd = DEFAULT_FD;
        if (F[fi] != 0 && D[di] != 0) {
            int bestD = 0;
            for (int i = 1; i < D.length; ++i) {
                long rate = (long) defaultClockKHz * 1000 * D[i] / F[fi];
                if (D[i] != 0 && D[i] <= D[di] && D[i] > bestD && rate <= maxDataRate) {
                    bestD = D[i];
                    fd = (byte) ((fi << 4) | i);
                }
            }
        }
        mFD = fd;
    }

    public byte getFD() {
        return mFD;
    }
}
