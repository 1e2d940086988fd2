/*
 * Stand-in for the ZalteVio crypto library: the container password of a key store entry.
 */
package ru.ZalteVio.JCP.params;

import java.security.KeyStore;

public class JCPProtectionParameter extends KeyStore.PasswordProtection {

    public JCPProtectionParameter(char[] password) {
        super(password);
    }
}
