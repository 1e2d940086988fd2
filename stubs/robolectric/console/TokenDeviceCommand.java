/*
 * Part of the console stand-in (see Console): "device token <pfx file> <password>" plugs in a token
 * holding the PKCS#12 file's keys and certificate chains (each under its certificate's serial, in
 * the JCSP store RALVITOR) and prints "token serial <serial>"; "device token remove" unplugs it.
 */
package console;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

public class TokenDeviceCommand implements Console.Command {
    @Override
    public String run(String args) throws Exception {
        String[] words = args.split("\\s+");
        File token = new File(RuntimeEnvironment.getApplication().getFilesDir(), "RALVITOR");
        if (words.length == 1 && words[0].equals("remove")) {
            return token.delete() ? "token removed" : "error no token";
        }
        if (words.length != 2) {
            return "error usage: device token <pfx file> <password>|remove";
        }
        char[] password = words[1].toCharArray();
        KeyStore pfx = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(words[0])) {
            pfx.load(in, password);
        }
        token.delete();
        KeyStore store = KeyStore.getInstance("RALVITOR", "JCSP");
        store.load(null, null);
        List<String> serials = new ArrayList<>();
        for (String alias : Collections.list(pfx.aliases())) {
            Key key = pfx.getKey(alias, password);
            if (key != null) {
                String serial = ((X509Certificate) pfx.getCertificate(alias)).getSerialNumber().toString();
                store.setKeyEntry(serial, key, null, pfx.getCertificateChain(alias));
                serials.add(serial);
            }
        }
        return serials.isEmpty() ? "error no key in " + words[0] : "token serial " + String.join(" ", serials);
    }
}
