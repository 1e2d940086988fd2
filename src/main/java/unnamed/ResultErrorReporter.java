/*
 * Logs the message as a warning tagged with this class's simple name.
 */
package unnamed;

import android.util.Log;

public final class ResultErrorReporter {
    private ResultErrorReporter() {
    }

    public static void report(String message) {
        Log.w(ResultErrorReporter.class.getSimpleName(), message);
    }
}
