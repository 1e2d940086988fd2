package unnamed;

import ru.ralvitor.shared.utility.Logger;

/**
 * Logs preferred protocols that do not fit the share mode; the caller throws.
 */
public final class ConflictReporter {
    private ConflictReporter() {
    }

    public static void report(int shareMode, int preferredProtocols) {
        Logger.d(ConflictReporter.class.getName(),
                () -> "Invalid preferred protocols: " + preferredProtocols + " for share mode: " + shareMode);
    }
}
