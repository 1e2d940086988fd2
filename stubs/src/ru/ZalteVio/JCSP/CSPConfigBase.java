/*
 * Stand-in for the ZalteVio crypto library: the provider's licence. There is no licence server or
 * key behind it, so every check refuses and nothing is saved.
 */
package ru.ZalteVio.JCSP;

import java.util.Date;

public class CSPConfigBase {

    public static ProviderInfo getCSPProviderInfo() {
        return new ProviderInfo();
    }

    public static class ProviderInfo {
        public License getLicense() {
            return new License();
        }
    }

    public static class License {
        public static final int TYPE_NONE = 0;
        public static final int STATUS_REFUSED = 1;

        public String getSerialNumber() {
            return null;
        }

        public int getLicenseType() {
            return TYPE_NONE;
        }

        public Date getExpiryDate() {
            return null;
        }

        /** Checks the installed licence: none is installed. */
        public int checkAndSave() {
            return STATUS_REFUSED;
        }

        /** Checks and installs a licence serial: every serial is refused. */
        public int checkAndSave(String serialNumber, boolean unused) {
            return STATUS_REFUSED;
        }
    }
}
