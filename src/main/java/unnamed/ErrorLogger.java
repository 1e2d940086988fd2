/*
 * Logs a throwable at WARNING on the logger named after this class, with its stack trace; a null
 * message appears as "null".
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorLogger {
    private static final Logger LOG = Logger.getLogger(ErrorLogger.class.getName());

    private ErrorLogger() {
    }

    public static void log(Throwable e) {
        LOG.log(Level.WARNING, String.valueOf(e.getMessage()), e);
    }
}
