/*
 * Logs a warning, tagged with this class's simple name, of the message followed by the value.
 */
package unnamed;

import android.util.Log;

public final class LengthErrorReporter {
    private LengthErrorReporter() {
    }

    public static void report(String message, int value) {
        Log.w(LengthErrorReporter.class.getSimpleName(), message + value);
    }
}
