/*
 * Part of the console stand-in (see Console): "device nfc tag" brings a new IsoDep card into the
 * NFC field (nfc.ShadowIsoDepTag) and hands its tag to the app as its activity does in manual NFC
 * mode (RtTransport.handleNfcIntent with the ACTION_TECH_DISCOVERED intent); "device nfc lost"
 * takes the last card out of range.
 */
package console;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import java.security.SecureRandom;
import java.util.HexFormat;

import nfc.ShadowIsoDepTag;
import ru.ralvitor.rtpcscbridge.RtPcscBridge;

public class NfcDeviceCommand implements Console.Command {
    private static final byte[] HISTORICAL_BYTES = {0x49, 0x73, 0x6F, 0x44, 0x65, 0x70};

    private final SecureRandom random = new SecureRandom();
    private Tag tag;

    @Override
    public String run(String args) {
        switch (args) {
            case "tag": {
                final byte[] id = new byte[7];
                random.nextBytes(id);
                tag = ShadowIsoDepTag.bring(id, HISTORICAL_BYTES);
                final Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                        .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id);
                return "nfc tag " + HexFormat.of().formatHex(id)
                        + (RtPcscBridge.getTransport().handleNfcIntent(intent) ? "" : " not handled");
            }
            case "lost":
                if (tag == null) {
                    return "error no tag";
                }
                ShadowIsoDepTag.takeAway(tag);
                return "nfc lost " + HexFormat.of().formatHex(tag.getId());
            default:
                return "error usage: device nfc tag|lost";
        }
    }
}
