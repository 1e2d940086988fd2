/*
 * Decodes the archive layer of a CAdES-A signature. After the base decoder runs, decode collects
 * archive-timestamp-v3 tokens, marks each one as enhanced or not, and keeps them in the entries
 * list sorted by generation time. getArchiveTimestamps returns those tokens in that order as a
 * read-only list, so it yields an empty list until decode has been called.
 */
package ru.ZalteVio.CAdES.archive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.ZalteVio.AdES.exception.AdESException;
import ru.ZalteVio.CAdES.CAdESParameters;
import ru.ZalteVio.CAdES.CAdESType;
import ru.ZalteVio.CAdES.exception.CAdESException;
import ru.ZalteVio.JCP.tools.JCPLogger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.tsp.TimeStampToken;

public class ArchiveTimestampDecoder extends ArchiveBaseDecoder implements
        ArchiveAttributeDecoder {

    public static class TimestampEntry {

        public final TimeStampToken timestamp;
        /**
         * Set to 1 when CAdESType.isTimeStampEnhanced reported the token as enhanced, else 0; it
         * is kept as an int so the comparator can order it with Integer.compare.
         */
        public final int enhanced;

        public TimestampEntry(TimeStampToken timestamp, int enhanced) {
            this.timestamp = timestamp;
            this.enhanced = enhanced;
        }
    }

    /**
     * Shared stateless comparator: earliest generation time first, and enhanced entries first when
     * times are equal.
     */
    public static final Comparator<TimestampEntry> timestampOrder = new TimestampEntryComparator();

    private final List<TimestampEntry> entries = new ArrayList<TimestampEntry>();

    public ArchiveTimestampDecoder(SignerInformation ctx)
            throws CAdESException {

        super(ctx);
    }

    @Override
    public List<TimeStampToken> getArchiveTimestamps() {

        final List<TimeStampToken> timestamps = new ArrayList<TimeStampToken>();

        for (final TimestampEntry en : entries)
            timestamps.add(en.timestamp);

        // Returns a fresh copy wrapped read-only, so callers cannot change entries, and a later
        // decode leaves any list already handed out unchanged.
        return Collections.unmodifiableList(timestamps);
    }

    @Override
    public void decode() throws AdESException {

        JCPLogger.subEnter();

        JCPLogger.fine("Decoding CAdES-A structures...");

        super.decode();

        // List of extracted archive timestamps.
        final List<TimeStampToken> artList = new ArrayList<TimeStampToken>();

        // Extract archive-timestamp-v3 attributes.
        extractArchiveTimestamps(
                CAdESParameters.id_aa_ets_archiveTimestampV3,
                artList);

        // Clear archive timestamps list, if this one already filled.
        entries.clear();

        // Create entry for each timestamp.
        for (final TimeStampToken art : artList) {

            final boolean enhanced = CAdESType.isTimeStampEnhanced(art);

            entries.add(new TimestampEntry(art, enhanced ? 1 : 0));
        }

        // Sort timestamps in order of generation time.
        Collections.sort(entries, timestampOrder);

        JCPLogger.subExit();
    }

    /**
     * Appends the tokens that extractTimestampTokens finds for the given context to the caller's
     * list; decode passes the v3 attribute identifier here.
     */
    public void extractArchiveTimestamps(final ASN1ObjectIdentifier actx,
            final List<TimeStampToken> tokens) throws CAdESException {

        JCPLogger.subEnter();

        JCPLogger.fine("Extracting archive-timestamp(s)...");

        extractTimestampTokens(actx, tokens);

        JCPLogger.subExit();
    }
}
