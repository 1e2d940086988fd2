/*
 * Base decoder over a signer's attributes. decode reads the CAdES-X Long Type 1 unsigned
 * attributes (certificate and revocation values, complete references, signature timestamps) and
 * the signing time and signer certificate reference from the signed attributes; subclasses add
 * their own attributes through extractTimestampTokens.
 */
package ru.ZalteVio.CAdES.archive;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.ZalteVio.AdES.exception.AdESException;
import ru.ZalteVio.AdES.external.decode.AdESXLongType1AttributeDecoder;
import ru.ZalteVio.CAdES.exception.CAdESException;
import ru.ZalteVio.CAdES.tools.CAdESUtility;
import ru.ZalteVio.JCP.tools.JCPLogger;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.asn1.esf.CompleteRevocationRefs;
import org.bouncycastle.asn1.esf.CrlOcspRef;
import org.bouncycastle.asn1.esf.ESFAttributes;
import org.bouncycastle.asn1.esf.RevocationValues;
import org.bouncycastle.asn1.ess.OtherCertID;
import org.bouncycastle.asn1.ess.SigningCertificate;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampToken;

/**
 * Implements the long-form attribute decoder for one SignerInformation. decode has to run before
 * the getters, which return the lists it fills. Calling decode again clears those lists and fills
 * them anew.
 */
public class ArchiveBaseDecoder implements AdESXLongType1AttributeDecoder {

    /**
     * The signer whose signed and unsigned attribute tables both decode and extractTimestampTokens
     * read; it is fixed at construction.
     */
    protected final SignerInformation signerInfo;

    /**
     * Optional decoder whose existing certificate values getExistingCertificateValues merges in;
     * null means there is none.
     */
    private AdESXLongType1AttributeDecoder parentalDecoder;

    /**
     * JCA provider name for the certificate converter; while it is null the converter keeps its
     * default provider.
     */
    private String provider;

    /**
     * Certificates parsed from the certValues attribute, in encoded order; cleared at the start of
     * every decode.
     */
    private final List<X509Certificate> certificateValues = new ArrayList<X509Certificate>();

    private final List<OtherCertID> certificateReferences = new ArrayList<OtherCertID>();

    private final List<CrlOcspRef> revocationReferences = new ArrayList<CrlOcspRef>();

    private final List<TimeStampToken> signatureTimestamps = new ArrayList<TimeStampToken>();

    /**
     * Null when the revocationValues attribute is absent; unlike the lists, it is reassigned on
     * each decode rather than cleared.
     */
    private RevocationValues revocationValues;

    /**
     * Holds an ESSCertIDv2 or an ESSCertID, depending on which signing-certificate attribute was
     * found, or null when there is neither.
     */
    private Object signerCertificateReference;

    private Date signingTime;

    /**
     * ctx is stored without a null check; a null signer first fails once decode reads its
     * attribute tables.
     */
    public ArchiveBaseDecoder(SignerInformation ctx) {

        signerInfo = ctx;
    }

    @Override
    public void decode() throws AdESException {

        JCPLogger.subEnter();

        JCPLogger.fine("Decoding CAdES-X Long Type 1 structures...");

        // Clearing first makes decode repeatable: a second call replaces the entries instead of
        // appending duplicates.
        certificateValues.clear();
        certificateReferences.clear();
        revocationReferences.clear();
        signatureTimestamps.clear();

        // May be null when the signer has no unsigned attributes; firstValue and
        // extractTimestampTokens both treat a null table as empty.
        final AttributeTable unsigned = signerInfo.getUnsignedAttributes();

        // Only the first value of the first attribute of each type is read; for certValues that
        // value is a SEQUENCE of certificates.
        final ASN1Encodable certValues = firstValue(unsigned, ESFAttributes.certValues);
        if (certValues != null) {
            // Built on each decode, so a provider set after an earlier decode applies to the next
            // one.
            final JcaX509CertificateConverter converter = new JcaX509CertificateConverter();
            if (provider != null)
                converter.setProvider(provider);
            try {
                // Each element is parsed as an X.509 Certificate and converted to a JCA
                // certificate, keeping the encoded order.
                for (final ASN1Encodable cert : ASN1Sequence.getInstance(certValues))
                    certificateValues.add(converter.getCertificate(
                            new X509CertificateHolder(Certificate.getInstance(cert))));
            } catch (CertificateException e) {
                // One bad certificate aborts the whole decode, and the certificates added before
                // it stay in the list until the next decode clears it.
                throw new CAdESException("Invalid certificate values", e);
            }
        }

        // Each element of the sequence becomes one OtherCertID, in encoded order.
        final ASN1Encodable certRefs = firstValue(unsigned, ESFAttributes.certificateRefs);
        if (certRefs != null)
            for (final ASN1Encodable ref : ASN1Sequence.getInstance(certRefs))
                certificateReferences.add(OtherCertID.getInstance(ref));

        // All CrlOcspRef entries of the CompleteRevocationRefs are appended in their encoded
        // order.
        final ASN1Encodable revRefs = firstValue(unsigned, ESFAttributes.revocationRefs);
        if (revRefs != null)
            revocationReferences.addAll(
                    Arrays.asList(CompleteRevocationRefs.getInstance(revRefs).getCrlOcspRefs()));

        final ASN1Encodable revValues = firstValue(unsigned, ESFAttributes.revocationValues);
        revocationValues = revValues == null ? null : RevocationValues.getInstance(revValues);

        // Signature timestamps go through the same public method subclasses use, so they get the
        // same conversion and error mapping; the tokens are appended to the list cleared above.
        extractTimestampTokens(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken,
                signatureTimestamps);

        final AttributeTable signed = signerInfo.getSignedAttributes();

        // A missing signingTime leaves the field null; Time accepts both UTCTime and
        // GeneralizedTime.
        final ASN1Encodable time = firstValue(signed, CMSAttributes.signingTime);
        signingTime = time == null ? null : Time.getInstance(time).getDate();

        final ASN1Encodable certV2 = firstValue(signed, PKCSObjectIdentifiers.id_aa_signingCertificateV2);
        final ASN1Encodable certV1 = firstValue(signed, PKCSObjectIdentifiers.id_aa_signingCertificate);
        // The V2 attribute wins when both are present. Only element 0 of the certificate ID list
        // is kept.
        if (certV2 != null)
            signerCertificateReference = SigningCertificateV2.getInstance(certV2).getCerts()[0];
        else if (certV1 != null)
            signerCertificateReference = SigningCertificate.getInstance(certV1).getCerts()[0];
        else
            signerCertificateReference = null;

        // Balances the subEnter at the top of decode.
        JCPLogger.subExit();
    }

    /**
     * Appends the timestamp tokens held in the signer's unsigned attributes of the given type.
     */
    public void extractTimestampTokens(final ASN1ObjectIdentifier type,
            final List<TimeStampToken> tokens) throws CAdESException {

        // With no unsigned attributes the caller's list is left unchanged.
        final AttributeTable unsigned = signerInfo.getUnsignedAttributes();
        if (unsigned == null)
            return;

        // getAll returns every attribute of the type, so a signer with two signature timestamps
        // yields two tokens, appended in table order.
        final ASN1EncodableVector attributes = unsigned.getAll(type);
        for (int i = 0; i < attributes.size(); i++) {
            try {
                tokens.add(CAdESUtility.convertAttributeValueToTimestampToken(
                        (Attribute) attributes.get(i)));
            } catch (IOException | TSPException | CMSException e) {
                // Any conversion failure aborts the loop; tokens converted before it stay in the
                // caller's list.
                throw new CAdESException("Invalid timestamp attribute " + type, e);
            }
        }
    }

    /**
     * Returns the first value of the first attribute of the given type, or null when the table or
     * the attribute is missing.
     */
    private static ASN1Encodable firstValue(AttributeTable table, ASN1ObjectIdentifier type) {

        final Attribute attribute = table == null ? null : table.get(type);
        return attribute == null ? null : attribute.getAttrValues().getObjectAt(0);
    }

    /**
     * Returns the internal list itself, so a later decode clears and refills what the caller
     * holds.
     */
    @Override
    public List getCertificateValues() {

        return certificateValues;
    }

    @Override
    public List getCompleteCertificateReferences() {

        return certificateReferences;
    }

    @Override
    public List getCompleteRevocationReferences() {

        return revocationReferences;
    }

    /**
     * The certificate values of this signer together with those its parental decoder knows.
     */
    @Override
    public Set getExistingCertificateValues() {

        // The LinkedHashSet keeps this signer's certificates first, in decode order, and drops
        // duplicates by equals; the parent's values follow, recursively up the chain of parents.
        // For example, own [A, B] and parent [B, C] give [A, B, C].
        final Set<Object> existing = new LinkedHashSet<Object>(certificateValues);
        if (parentalDecoder != null)
            existing.addAll(parentalDecoder.getExistingCertificateValues());
        return existing;
    }

    @Override
    public RevocationValues getRevocationValues() {

        return revocationValues;
    }

    @Override
    public List getSignatureTimestampTokens() {

        return signatureTimestamps;
    }

    @Override
    public Object getSignerCertificateReference() {

        return signerCertificateReference;
    }

    @Override
    public Date getSigningTime() {

        return signingTime;
    }

    @Override
    public void setParentalDecoder(AdESXLongType1AttributeDecoder parentalDecoder) {

        // Only getExistingCertificateValues consults the parent.
        this.parentalDecoder = parentalDecoder;
    }

    @Override
    public void setProvider(String name) {

        // Takes effect on the next decode, when the certificate converter is built.
        provider = name;
    }
}
