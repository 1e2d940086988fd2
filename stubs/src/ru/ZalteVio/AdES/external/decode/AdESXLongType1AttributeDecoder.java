/*
 * Stand-in for the ZalteVio crypto library: the contract of a decoder of the CAdES-X Long Type 1
 * unsigned attributes of a signer.
 */
package ru.ZalteVio.AdES.external.decode;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bouncycastle.asn1.esf.RevocationValues;

import ru.ZalteVio.AdES.exception.AdESException;

public interface AdESXLongType1AttributeDecoder {

    void decode() throws AdESException;

    List getCertificateValues();

    List getCompleteCertificateReferences();

    List getCompleteRevocationReferences();

    Set getExistingCertificateValues();

    RevocationValues getRevocationValues();

    List getSignatureTimestampTokens();

    Object getSignerCertificateReference();

    Date getSigningTime();

    void setParentalDecoder(AdESXLongType1AttributeDecoder parentalDecoder);

    void setProvider(String name);
}
