/*
 * Throws IllegalArgumentException; the message ends with the value's text.
 */
package unnamed;

public final class UnknownValueErrors {
    private UnknownValueErrors() {
    }

    public static void raise(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }
}
