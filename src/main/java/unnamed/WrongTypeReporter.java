/*
 * Logs a warning, tagged with this class's simple name, of the message and then the value.
 */
package unnamed;

import android.util.Log;

public final class WrongTypeReporter {
    private WrongTypeReporter() {
    }

    public static void report(String message, Object value) {
        Log.w(WrongTypeReporter.class.getSimpleName(), message + value);
    }
}
