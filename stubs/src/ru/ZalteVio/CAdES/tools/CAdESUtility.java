/*
 * Stand-in for the ZalteVio crypto library: CAdES helper functions.
 */
package ru.ZalteVio.CAdES.tools;

import java.io.IOException;

import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampToken;

public class CAdESUtility {

    /** Reads the first value of a timestamp attribute as a timestamp token. */
    public static TimeStampToken convertAttributeValueToTimestampToken(Attribute attr)
            throws IOException, TSPException, CMSException {
        return new TimeStampToken(new CMSSignedData(
                ContentInfo.getInstance(attr.getAttrValues().getObjectAt(0))));
    }
}
