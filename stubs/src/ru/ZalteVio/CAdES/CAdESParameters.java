/*
 * Stand-in for the ZalteVio crypto library: CAdES attribute identifiers.
 */
package ru.ZalteVio.CAdES;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class CAdESParameters {

    /** Signature form CAdES-BES (the only one the stand-in makes). */
    public static final Integer CAdES_BES = 1;

    /** ETSI EN 319 122-1 archive-time-stamp-v3. */
    public static final ASN1ObjectIdentifier id_aa_ets_archiveTimestampV3 =
            new ASN1ObjectIdentifier("0.4.0.1733.2.4");
}
