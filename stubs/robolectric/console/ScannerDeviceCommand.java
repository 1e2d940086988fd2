/*
 * Part of the console stand-in (see Console): "device scanner <MANUFACTURER>" makes the device one
 * of that maker (Build.MANUFACTURER); UROVO, UBX and MEFERI devices get the ScanWedge app. The
 * scanner plugin reads the maker when the screen creates it, so a Flutter screen in front is
 * re-created.
 */
package console;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.Arrays;
import java.util.Locale;

import com.ubx.datawedge.ScanWedge;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

public class ScannerDeviceCommand implements Console.Command {
    @Override
    public String run(String manufacturer) {
        if (manufacturer.isEmpty()) {
            return "error device scanner <MANUFACTURER>";
        }
        ShadowBuild.setManufacturer(manufacturer);
        if (Arrays.asList("UROVO", "UBX", "MEFERI").contains(manufacturer.toUpperCase(Locale.ROOT))) {
            ScanWedge.INSTANCE.install(RuntimeEnvironment.getApplication());
        }
        if (AndroidHost.activity() instanceof FlutterFragmentActivity) {
            AndroidHost.recreate();
        }
        return "scanner " + manufacturer;
    }
}
