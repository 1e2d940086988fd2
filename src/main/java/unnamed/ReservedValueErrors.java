/*
 * Throws IllegalArgumentException with the value appended to the message.
 */
package unnamed;

public final class ReservedValueErrors {
    private ReservedValueErrors() {
    }

    public static void raise(String message, int value) {
        throw new IllegalArgumentException(message + value);
    }
}
