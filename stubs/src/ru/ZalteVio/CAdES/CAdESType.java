/*
 * Stand-in for the ZalteVio crypto library: classifies CAdES structures.
 */
package ru.ZalteVio.CAdES;

import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.esf.ESFAttributes;
import org.bouncycastle.tsp.TimeStampToken;

public class CAdESType {

    /**
     * A timestamp is enhanced when its own signer carries the certificate and revocation values
     * needed to verify it later (X-Long form).
     */
    public static boolean isTimeStampEnhanced(TimeStampToken token) {
        final AttributeTable attrs = token.getUnsignedAttributes();
        return attrs != null && attrs.get(ESFAttributes.certValues) != null
                && attrs.get(ESFAttributes.revocationValues) != null;
    }
}
