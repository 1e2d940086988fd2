/*
 * Part of the console stand-in (see Console): "device pfx <file> <password>" writes a PKCS#12 file
 * as a user brings one to the phone: an EC key with its self-signed certificate (CN=Signer, serial
 * 123456789), both under the password. Prints "pfx <file> serial 123456789".
 */
package console;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public class PfxDeviceCommand implements Console.Command {
    private static final BigInteger SERIAL = new BigInteger("123456789");

    @Override
    public String run(String args) throws Exception {
        String[] words = args.split("\\s+");
        if (words.length != 2) {
            return "error usage: device pfx <file> <password>";
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Signer");
        long now = System.currentTimeMillis();
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, SERIAL, new Date(now), new Date(now + 365L * 86_400_000), name, pair.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withECDSA").build(pair.getPrivate())));
        char[] password = words[1].toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("signer", pair.getPrivate(), password, new X509Certificate[] {certificate});
        try (OutputStream out = new FileOutputStream(words[0])) {
            store.store(out, password);
        }
        return "pfx " + new File(words[0]).getPath() + " serial " + SERIAL;
    }
}
