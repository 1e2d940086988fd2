package unnamed;

import ru.ralvitor.shared.utility.Logger;

/**
 * Logs a rejected request value; the caller throws.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, int value) {
        Logger.d(ErrorReporter.class.getName(), () -> message + value);
    }
}
