/*
 * Throws IllegalArgumentException with the value's string form appended to the message.
 */
package unnamed;

public final class UnexpectedValueErrors {
    private UnexpectedValueErrors() {
    }

    public static void raise(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }
}
