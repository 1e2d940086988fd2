/*
 * Logs an exception as an error, with its toString as the message.
 */
package unnamed;

import ru.ralvitor.shared.utility.Logger;

public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Exception e) {
        Logger.e(ExceptionLogger.class.getName(), e, e::toString);
    }
}
