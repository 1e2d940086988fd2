/*
 * Stand-in for the ZalteVio crypto library: CAdES-BES signing, handed on to BouncyCastle's CMS
 * stream generator. The signed attributes are content-type, message-digest, signing-time and
 * signing-certificate-v2 (ESS, SHA-256).
 */
package ru.ZalteVio.CAdES;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedDataStreamGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Store;
import ru.ZalteVio.AdES.Options;
import ru.ZalteVio.JCSP.JCSP;

public abstract class AbstractCAdESSignature {

    private final boolean detached;
    private Store<X509CertificateHolder> certificates;
    private SignerInfoGenerator signer;
    private OutputStream content;

    protected AbstractCAdESSignature(boolean detached) {
        this.detached = detached;
    }

    public void setCertificateStore(Store<X509CertificateHolder> certificates) {
        this.certificates = certificates;
    }

    public void setOptions(Options options) {
    }

    /**
     * Adds the signer: key and chain (the first certificate is the signer's). The stand-in picks
     * the algorithms from the key; the algorithm names, attributes and flag are accepted for the
     * call shape.
     */
    public void addSigner(String provider, String digestOid, String keyOid, PrivateKey key,
            List<X509Certificate> chain, Integer type, AttributeTable attributes, boolean flag)
            throws Exception {
        X509Certificate cert = chain.get(0);
        IssuerSerial issuerSerial = new IssuerSerial(
                new GeneralNames(new GeneralName(X500Name.getInstance(cert.getIssuerX500Principal().getEncoded()))),
                cert.getSerialNumber());
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(cert.getEncoded());
        Attribute signingCertificate = new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2,
                new DERSet(new SigningCertificateV2(new ESSCertIDv2(hash, issuerSerial))));
        signer = new JcaSignerInfoGeneratorBuilder(
                new JcaDigestCalculatorProviderBuilder().setProvider(JCSP.BC).build())
                .setSignedAttributeGenerator(
                        new DefaultSignedAttributeTableGenerator(new AttributeTable(signingCertificate)))
                .build(new JcaContentSignerBuilder(JCSP.signatureAlgorithm(key)).setProvider(JCSP.BC).build(key),
                        cert);
    }

    /** Starts the CMS on {@code out}; the content is embedded unless the signature is detached. */
    public void open(OutputStream out) throws Exception {
        CMSSignedDataStreamGenerator generator = new CMSSignedDataStreamGenerator();
        generator.addSignerInfoGenerator(signer);
        if (certificates != null) {
            generator.addCertificates(certificates);
        }
        content = generator.open(out, !detached);
    }

    public void update(byte[] data) throws IOException {
        content.write(data);
    }

    public void close() throws IOException {
        content.close();
    }
}
