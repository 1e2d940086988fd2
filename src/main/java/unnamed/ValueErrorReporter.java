/*
 * Logs a warning of the message followed by the byte's signed decimal value, so 0xFF prints as -1.
 */
package unnamed;

import android.util.Log;

public final class ValueErrorReporter {
    private ValueErrorReporter() {
    }

    public static void report(String message, byte value) {
        Log.w(ValueErrorReporter.class.getSimpleName(), message + value);
    }
}
