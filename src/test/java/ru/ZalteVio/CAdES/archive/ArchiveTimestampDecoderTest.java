/*
 * Checks how archive timestamps are read from a CMS signer's unsigned attributes.
 * ArchiveTimestampDecoder must return them sorted by generation time. timestampOrder must break
 * equal times by the entry's second argument. SignerIdentifierDecoder must take the signer's own
 * identifier. AttributeTimestampComparator must treat an attribute that holds no timestamp token
 * as equal and log the failure through ErrorLogger's logger. One RSA key and one self-signed
 * certificate, built once before any test, sign the base signature and every token, and
 * token(time) makes tokens that differ only in their time.
 */
package ru.ZalteVio.CAdES.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.ZalteVio.CAdES.CAdESParameters;
import unnamed.ErrorLogger;

public class ArchiveTimestampDecoderTest {
    /**
     * The token times are one minute apart, so the expected order of the two is fixed.
     */
    private static final long EARLIER = 1_700_000_000_000L;
    private static final long LATER = EARLIER + 60_000L;

    private static KeyPair keys;
    private static X509CertificateHolder cert;
    private static CMSSignedData signed;

    @BeforeClass
    public static void makeKeyAndSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Test TSA");
        // Valid from the epoch to twice LATER, which covers both token times. The extended key
        // usage is marked critical and holds only timeStamping, which the token generator insists
        // on for its signing certificate.
        cert = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(0), new Date(LATER * 2), name, keys.getPublic())
                .addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping))
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()));
        CMSSignedDataGenerator cms = new CMSSignedDataGenerator();
        cms.addSignerInfoGenerator(new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", keys.getPrivate(), cert));
        // Passing true keeps the content inside the signature. Its single signer carries the
        // attributes in the tests, and the whole signature serves as the non-token input in the
        // last test.
        signed = cms.generate(new CMSProcessableByteArray("document".getBytes()), true);
    }

    /**
     * The serial number and the generation time both come from the given time. The request imprint
     * is 32 bytes, the SHA-256 length, and the policy OID is fixed for every token.
     */
    private static TimeStampToken token(long time) throws Exception {
        TimeStampTokenGenerator tsa = new TimeStampTokenGenerator(
                new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", keys.getPrivate(), cert),
                new JcaDigestCalculatorProviderBuilder().build().get(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)),
                new ASN1ObjectIdentifier("1.2.3.4"));
        return tsa.generate(new TimeStampRequestGenerator().generate(TSPAlgorithms.SHA256, new byte[32]),
                BigInteger.valueOf(time), new Date(time));
    }

    /**
     * Wraps the whole CMS structure in a one-element set under the archive-timestamp-v3 attribute
     * type.
     */
    private static Attribute archiveAttribute(CMSSignedData value) {
        return new Attribute(CAdESParameters.id_aa_ets_archiveTimestampV3, new DERSet(value.toASN1Structure()));
    }

    @Test
    public void decodeReturnsArchiveTimestampsInTimeOrder() throws Exception {
        ASN1EncodableVector attributes = new ASN1EncodableVector();
        // LATER is added before EARLIER, so the assertions below pass only if decode sorts the
        // tokens rather than keeping attribute order.
        attributes.add(archiveAttribute(token(LATER).toCMSSignedData()));
        attributes.add(archiveAttribute(token(EARLIER).toCMSSignedData()));
        // Returns a copy of the signer whose unsigned attributes are exactly these two.
        SignerInformation signer = SignerInformation.replaceUnsignedAttributes(
                signed.getSignerInfos().getSigners().iterator().next(), new AttributeTable(attributes));

        ArchiveTimestampDecoder decoder = new ArchiveTimestampDecoder(signer);
        decoder.decode();

        List<TimeStampToken> timestamps = decoder.getArchiveTimestamps();
        assertEquals(2, timestamps.size());
        assertEquals(EARLIER, timestamps.get(0).getTimeStampInfo().getGenTime().getTime());
        assertEquals(LATER, timestamps.get(1).getTimeStampInfo().getGenTime().getTime());
    }

    @Test
    public void loadSignerIdentifierTakesTheSignersId() throws Exception {
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        SignerIdentifierDecoder decoder = new SignerIdentifierDecoder(signer);
        decoder.loadSignerIdentifier();
        // Reads the decoder's field directly and expects it to equal the signer's SID.
        assertEquals(signer.getSID(), decoder.signerIdentifier);
    }

    @Test
    public void enhancedTimestampComesFirstOnEqualTimes() throws Exception {
        TimeStampToken timestamp = token(EARLIER);
        ArchiveTimestampDecoder.TimestampEntry plain = new ArchiveTimestampDecoder.TimestampEntry(timestamp, 0);
        ArchiveTimestampDecoder.TimestampEntry enhanced = new ArchiveTimestampDecoder.TimestampEntry(timestamp, 1);
        // plain comes first and both entries hold the same token, so the assertion passes only if
        // the second argument moves enhanced ahead.
        List<ArchiveTimestampDecoder.TimestampEntry> entries = Arrays.asList(plain, enhanced);
        Collections.sort(entries, ArchiveTimestampDecoder.timestampOrder);
        assertSame(enhanced, entries.get(0));
    }

    @Test
    public void unreadableAttributeComparesEqualAndIsLogged() throws Exception {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { records.add(record); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        // This is the logger name ErrorLogger writes to, so its records reach the handler.
        Logger logger = Logger.getLogger(ErrorLogger.class.getName());
        logger.addHandler(handler);
        try {
            // A plain CMS signature is not a timestamp token.
            assertEquals(0, new AttributeTimestampComparator().compare(
                    archiveAttribute(token(LATER).toCMSSignedData()), archiveAttribute(signed)));
        } finally {
            // Removed in finally so that later tests add nothing to this list.
            logger.removeHandler(handler);
        }
        // Exactly one record is expected, and its thrown TSPException shows that the comparator
        // logged the parse failure before returning 0.
        assertEquals(1, records.size());
        assertTrue(records.get(0).getThrown() instanceof TSPException);
    }
}
