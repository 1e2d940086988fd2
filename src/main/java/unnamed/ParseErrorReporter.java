/*
 * Logs a warning of the message followed by the value; a null value shows as "null".
 */
package unnamed;

import android.util.Log;

public final class ParseErrorReporter {
    private ParseErrorReporter() {
    }

    public static void report(String message, Object value) {
        Log.w(ParseErrorReporter.class.getSimpleName(), message + value);
    }
}
