/*
 * Part of the console stand-in (see Console): does what the Android host does at process start
 * and Robolectric leaves out. It runs the manifest's androidx.startup provider (which starts the
 * process lifecycle, before Application.onCreate on a device) and brings the app's screen
 * (MainActivity) to the front, so the process lifecycle reaches STARTED and RESUMED.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import ru.brideno.b2bmark.MainActivity;
import ru.ralvitor.spi.SpiService;

public final class AndroidHost {
    private static ActivityController<? extends Activity> activity;

    private AndroidHost() {
    }

    public static Activity start() {
        // The vendor's SPI service (no device on its bus until one is added) and the permission.
        SpiService.register(RuntimeEnvironment.getApplication());
        // Bluetooth is on and the app may connect to devices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // NFC: the hardware, its adapter on, the app's NFC permission granted.
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.NFC);
        // Each test is a fresh process start, but the singletons of the startup library and the
        // process lifecycle would keep an earlier test's initializers and activity counts.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        final LifecycleOwner process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "startedCounter", 0);
        ReflectionHelpers.setField(process, "resumedCounter", 0);
        ReflectionHelpers.setField(process, "pauseSent", true);
        ReflectionHelpers.setField(process, "stopSent", true);
        Robolectric.setupContentProvider(InitializationProvider.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.get();
    }

    /**
     * Re-creates the activity in front, as a configuration change does.
     */
    public static void recreate() {
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends the activity to the background and back, as switching apps does: the process
     * lifecycle stops and starts again.
     */
    public static void backgroundAndBack() {
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The activity in front.
     */
    public static Activity activity() {
        return activity.get();
    }
}
