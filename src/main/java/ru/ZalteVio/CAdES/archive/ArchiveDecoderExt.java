/*
 * Declares a second archive decoder contract with the same shape as ArchiveAttributeDecoder: it
 * extends the X-Long type 1 attribute decoder and redeclares its members, but names the added
 * timestamp getter getTimestampTokens.
 */
package ru.ZalteVio.CAdES.archive;

import java.util.Date;
import java.util.List;
import java.util.Set;

import ru.ZalteVio.AdES.exception.AdESException;
import ru.ZalteVio.AdES.external.decode.AdESXLongType1AttributeDecoder;

import org.bouncycastle.asn1.esf.RevocationValues;
import org.bouncycastle.tsp.TimeStampToken;

public interface ArchiveDecoderExt extends
    AdESXLongType1AttributeDecoder {
    /**
     * The only member not inherited; it is typed as List<TimestampToken>, while the redeclared
     * getters below keep raw List and Set types.
     */
    List<TimeStampToken> getTimestampTokens();

    @Override
    void decode() throws AdESException;

    @Override
    List getCertificateValues();

    @Override
    List getCompleteCertificateReferences();

    @Override
    List getCompleteRevocationReferences();

    @Override
    Set getExistingCertificateValues();

    @Override
    RevocationValues getRevocationValues();

    @Override
    List getSignatureTimestampTokens();

    @Override
    Object getSignerCertificateReference();

    @Override
    Date getSigningTime();

    @Override
    void setParentalDecoder(
        AdESXLongType1AttributeDecoder parentalDecoder);

    @Override
    void setProvider(String name);
}
