/*
 * Stand-in for an IsoDep (ISO 14443-4) smart card in the NFC field, under Robolectric. bring() makes
 * its Tag (an id, ISO_DEP with historical bytes) the way the NFC service does; this shadow of IsoDep
 * keeps that tag (the stock ShadowIsoDep leaves the IsoDep without one) and plays the card: in the
 * field, transceive answers an APDU with data (the APDU echoed) and 90 00; once taken out of range,
 * isConnected is false, connect fails and transceive throws TagLostException, as on a device.
 */
package nfc;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(IsoDep.class)
public class ShadowIsoDepTag extends ShadowIsoDep {
    private static final Set<Tag> inField = ConcurrentHashMap.newKeySet();

    @RealObject
    private IsoDep realIsoDep;

    /**
     * Brings a new card into the field and returns its tag.
     */
    public static Tag bring(byte[] id, byte[] historicalBytes) {
        final Bundle extras = new Bundle();
        extras.putByteArray(IsoDep.EXTRA_HIST_BYTES, historicalBytes);
        final Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, id),
                ClassParameter.from(int[].class, new int[]{TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[]{extras}),
                ClassParameter.from(long.class, 0L));
        inField.add(tag);
        return tag;
    }

    public static void takeAway(Tag tag) {
        inField.remove(tag);
    }

    @Override
    @Implementation
    protected void __constructor__(Tag tag) {
        Shadow.invokeConstructor(IsoDep.class, realIsoDep, ClassParameter.from(Tag.class, tag));
    }

    private boolean isInField() {
        return inField.contains(realIsoDep.getTag());
    }

    @Override
    @Implementation
    protected boolean isConnected() {
        return super.isConnected() && isInField();
    }

    @Override
    @Implementation
    protected void connect() throws IOException {
        if (!isInField()) {
            throw new IOException("Tag out of range");
        }
        super.connect();
    }

    @Override
    @Implementation
    protected byte[] transceive(byte[] apdu) throws IOException {
        if (!super.isConnected()) {
            throw new IllegalStateException("Call connect() first!");
        }
        if (!isInField()) {
            throw new TagLostException("Tag was lost.");
        }
        final byte[] answer = Arrays.copyOf(apdu, apdu.length + 2);
        answer[apdu.length] = (byte) 0x90;
        return answer;
    }
}
