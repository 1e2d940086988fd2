/*
 * Stand-in for the ZalteVio crypto library: a key container entry (private key and its chain).
 */
package ru.ZalteVio.JCP.KeyStore;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

public class JCPPrivateKeyEntry implements KeyStore.Entry {

    private final PrivateKey privateKey;
    private final Certificate[] chain;

    /** The third argument's meaning is not known; the stand-in does not use it. */
    public JCPPrivateKeyEntry(PrivateKey privateKey, Certificate[] chain, boolean unused) {
        this.privateKey = privateKey;
        this.chain = chain.clone();
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public Certificate[] getCertificateChain() {
        return chain.clone();
    }
}
