/*
 * Orders archive timestamp entries for ArchiveTimestampDecoder, earliest generation time first.
 */
package ru.ZalteVio.CAdES.archive;

import java.util.Comparator;

import org.bouncycastle.tsp.TimeStampToken;

class TimestampEntryComparator implements Comparator {

    /**
     * When generation times are equal, the sign of Integer.compare is flipped so the enhanced
     * entry comes first: with e1.enhanced=1 and e2.enhanced=0 the compare gives 1, which becomes
     * -1, placing e1 first.
     */
    public int compareEntries(ArchiveTimestampDecoder.TimestampEntry e1,
            ArchiveTimestampDecoder.TimestampEntry e2) {

        // Get entry timestamps
        final TimeStampToken art1 = e1.timestamp;
        final TimeStampToken art2 = e2.timestamp;

        // Compare timestamp generation times.
        int result = art1.getTimeStampInfo().getGenTime()
                .compareTo(art2.getTimeStampInfo().getGenTime());

        // Priority is to the timestamp with most complete content.
        if (0 == result)
            result = Integer.compare(e1.enhanced, e2.enhanced) * -1;

        return result;
    }

    /**
     * Raw Comparator bridge; any element that is not a TimestampEntry fails the cast with
     * ClassCastException.
     */
    @Override
    public int compare(Object o1, Object o2) {

        return compareEntries((ArchiveTimestampDecoder.TimestampEntry) o1,
                (ArchiveTimestampDecoder.TimestampEntry) o2);
    }
}
