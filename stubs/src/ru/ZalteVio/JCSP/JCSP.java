/*
 * Stand-in for the ZalteVio crypto library: its java.security.Provider "JCSP". It serves the key
 * stores HDIMAGE (containers kept in a file under the app's files dir), PFXSTORE (PKCS#12 files,
 * read by BouncyCastle) and the token store type RALVITOR (what the plugged-in token holds).
 */
package ru.ZalteVio.JCSP;

import java.security.Key;
import java.security.Provider;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class JCSP extends Provider {

    /** The algorithms behind the stand-in, used as an instance (Android's own "BC" differs). */
    public static final Provider BC = new BouncyCastleProvider();

    public JCSP() {
        super("JCSP", 1.0, "ZalteVio JCSP stand-in");
        put("KeyStore.HDIMAGE", HDImageStore.class.getName());
        put("KeyStore.PFXSTORE",
                "org.bouncycastle.jcajce.provider.keystore.pkcs12.PKCS12KeyStoreSpi$BCPKCS12KeyStore");
        put("KeyStore.RALVITOR", HDImageStore.Token.class.getName());
    }

    /** The signature algorithm for a key of the given type. */
    public static String signatureAlgorithm(Key key) {
        switch (key.getAlgorithm()) {
            case "RSA":
                return "SHA256withRSA";
            case "EC":
            case "ECDSA":
                return "SHA256withECDSA";
            default:
                return "GOST3411-2012-256withECGOST3410-2012-256";
        }
    }
}
