/*
 * Stand-in for the ZalteVio crypto library: a key pair whose halves can be checked against each
 * other.
 */
package ru.ZalteVio.JCP.tools;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import ru.ZalteVio.JCSP.JCSP;

public class JCPKeyPair {

    private final PublicKey publicKey;
    private final PrivateKey privateKey;

    public JCPKeyPair(PublicKey publicKey, PrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public PrivateKey getPrivate() {
        return privateKey;
    }

    /** True when a signature made with the private key verifies with the public key. */
    public boolean match() {
        try {
            byte[] probe = new byte[32];
            new SecureRandom().nextBytes(probe);
            Signature signer = Signature.getInstance(JCSP.signatureAlgorithm(privateKey), JCSP.BC);
            signer.initSign(privateKey);
            signer.update(probe);
            byte[] signature = signer.sign();
            Signature verifier = Signature.getInstance(JCSP.signatureAlgorithm(privateKey), JCSP.BC);
            verifier.initVerify(publicKey);
            verifier.update(probe);
            return verifier.verify(signature);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
