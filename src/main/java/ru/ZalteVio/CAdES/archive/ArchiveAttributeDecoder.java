/*
 * Declares the decoder contract for archive (CAdES-A) signatures: it extends the X-Long type 1
 * attribute decoder with a getter for archive timestamps and redeclares the inherited members
 * without changing their signatures.
 */
package ru.ZalteVio.CAdES.archive;

import java.util.Date;
import java.util.List;
import java.util.Set;

import ru.ZalteVio.AdES.exception.AdESException;
import ru.ZalteVio.AdES.external.decode.AdESXLongType1AttributeDecoder;

import org.bouncycastle.asn1.esf.RevocationValues;
import org.bouncycastle.tsp.TimeStampToken;

public interface ArchiveAttributeDecoder extends
    AdESXLongType1AttributeDecoder {
    /**
     * The only member not inherited, giving the list of archive timestamp tokens.
     */
    List<TimeStampToken> getArchiveTimestamps();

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
