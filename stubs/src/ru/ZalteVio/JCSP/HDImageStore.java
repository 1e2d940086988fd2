/*
 * Stand-in for the ZalteVio crypto library: the HDIMAGE key store. Each container is the
 * certificate chain and the private key encrypted (PKCS#8, PBES2/AES-256) with the container
 * password; all containers live in the file HDIMAGE under the app's files dir and every change is
 * written at once. The token store (Token) keeps what the token holds in the same way.
 */
package ru.ZalteVio.JCSP;

import android.content.Context;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.jcajce.JcaPKCS8EncryptedPrivateKeyInfoBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEInputDecryptorProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;
import ru.ZalteVio.JCP.KeyStore.JCPPrivateKeyEntry;

public class HDImageStore extends KeyStoreSpi {

    /**
     * The token stores: what the plugged-in token holds, kept in the file RALVITOR next to HDIMAGE
     * (no file: no token, an empty store). Its keys are under the token's own PIN; an opened token
     * gives them whatever password is passed.
     */
    public static final class Token extends HDImageStore {
        private static final char[] PIN = "12345678".toCharArray();

        @Override
        File file() throws IOException {
            return new File(super.file().getParentFile(), "RALVITOR");
        }

        @Override
        public Key engineGetKey(String alias, char[] password) throws UnrecoverableKeyException {
            return super.engineGetKey(alias, PIN);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            super.engineSetKeyEntry(alias, key, PIN, chain);
        }
    }

    private static final class Container {
        final List<byte[]> chain = new ArrayList<>();
        byte[] encryptedKey;
    }

    private final Map<String, Container> containers = new LinkedHashMap<>();

    File file() throws IOException {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return new File(app.getFilesDir(), "HDIMAGE");
        } catch (ReflectiveOperationException e) {
            throw new IOException("no application context", e);
        }
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException {
        containers.clear();
        File file = file();
        if (stream != null) {
            read(stream);
        } else if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                read(in);
            }
        }
    }

    private void read(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        for (int n = in.readInt(); n > 0; n--) {
            String alias = in.readUTF();
            Container container = new Container();
            for (int c = in.readInt(); c > 0; c--) {
                container.chain.add(readBytes(in));
            }
            container.encryptedKey = readBytes(in);
            containers.put(alias, container);
        }
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) throws IOException {
        DataOutputStream out = new DataOutputStream(stream);
        out.writeInt(containers.size());
        for (Map.Entry<String, Container> entry : containers.entrySet()) {
            out.writeUTF(entry.getKey());
            out.writeInt(entry.getValue().chain.size());
            for (byte[] cert : entry.getValue().chain) {
                out.writeInt(cert.length);
                out.write(cert);
            }
            out.writeInt(entry.getValue().encryptedKey.length);
            out.write(entry.getValue().encryptedKey);
        }
        out.flush();
    }

    private void save() throws KeyStoreException {
        try {
            try (OutputStream out = new FileOutputStream(file())) {
                engineStore(out, null);
            }
        } catch (IOException e) {
            throw new KeyStoreException(e);
        }
    }

    @Override
    public Key engineGetKey(String alias, char[] password) throws UnrecoverableKeyException {
        Container container = containers.get(alias);
        if (container == null) {
            return null;
        }
        try {
            PrivateKeyInfo info = new PKCS8EncryptedPrivateKeyInfo(container.encryptedKey)
                    .decryptPrivateKeyInfo(new JcePKCSPBEInputDecryptorProviderBuilder()
                            .setProvider(JCSP.BC).build(orEmpty(password)));
            return new JcaPEMKeyConverter().setProvider(JCSP.BC).getPrivateKey(info);
        } catch (Exception e) {
            UnrecoverableKeyException failure = new UnrecoverableKeyException("wrong container password");
            failure.initCause(e);
            throw failure;
        }
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
            throws KeyStoreException {
        try {
            Container container = new Container();
            for (Certificate cert : chain) {
                container.chain.add(cert.getEncoded());
            }
            container.encryptedKey = new JcaPKCS8EncryptedPrivateKeyInfoBuilder((PrivateKey) key)
                    .build(new JcePKCSPBEOutputEncryptorBuilder(NISTObjectIdentifiers.id_aes256_CBC)
                            .setProvider(JCSP.BC).build(orEmpty(password)))
                    .getEncoded();
            containers.put(alias, container);
        } catch (Exception e) {
            throw new KeyStoreException(e);
        }
        save();
    }

    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection)
            throws UnrecoverableEntryException {
        // A null protection parameter throws NullPointerException here, although KeyStore.getEntry
        // allows null.
        char[] password = ((KeyStore.PasswordProtection) protection).getPassword();
        try {
            Key key = engineGetKey(alias, password);
            return key == null ? null : new JCPPrivateKeyEntry((PrivateKey) key, engineGetCertificateChain(alias), true);
        } catch (UnrecoverableKeyException e) {
            UnrecoverableEntryException failure = new UnrecoverableEntryException(e.getMessage());
            failure.initCause(e);
            throw failure;
        }
    }

    @Override
    public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection)
            throws KeyStoreException {
        // Only JCPPrivateKeyEntry is taken: a standard KeyStore.PrivateKeyEntry fails with
        // ClassCastException, whereas KeyStoreSpi's default engineSetEntry stores it as a key
        // entry.
        JCPPrivateKeyEntry keyEntry = (JCPPrivateKeyEntry) entry;
        engineSetKeyEntry(alias, keyEntry.getPrivateKey(),
                ((KeyStore.PasswordProtection) protection).getPassword(), keyEntry.getCertificateChain());
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        if (containers.remove(alias) != null) {
            save();
        }
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        Container container = containers.get(alias);
        if (container == null) {
            return null;
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Certificate[] chain = new Certificate[container.chain.size()];
            for (int i = 0; i < chain.length; i++) {
                chain[i] = factory.generateCertificate(new ByteArrayInputStream(container.chain.get(i)));
            }
            return chain;
        } catch (CertificateException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        Certificate[] chain = engineGetCertificateChain(alias);
        return chain == null ? null : chain[0];
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (String alias : containers.keySet()) {
            if (cert.equals(engineGetCertificate(alias))) {
                return alias;
            }
        }
        return null;
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(new ArrayList<>(containers.keySet()));
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return containers.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return containers.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return containers.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return false;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        // This gives null even for an existing alias, unlike KeyStore.getCreationDate, which gives
        // null only when the alias does not exist.
        return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("containers take a PrivateKey");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        throw new KeyStoreException("containers hold key entries only");
    }

    private static char[] orEmpty(char[] password) {
        return password == null ? new char[0] : password;
    }
}
