/*
 * Part of the Android host stand-in (see AndroidHost): Robolectric runs each test as a fresh
 * process but keeps the classes, so what ends with a process on a device is ended after each test
 * here: the PC/SC bridge (RtCore, with its socket server and its socket name).
 * Registered as a Robolectric ShadowProvider, whose reset runs after every test.
 */
package console;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;
import ru.ralvitor.rttransport.RtCore;

public class ProcessEnd implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        final RtCore core = ReflectionHelpers.getStaticField(RtCore.class, "_instance");
        if (core != null) {
            try {
                core.close(RuntimeEnvironment.getApplication());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
