/*
 * Throws IllegalArgumentException whose message is the text followed by the value.
 */
package unnamed;

public final class IntValueErrors {
    private IntValueErrors() {
    }

    public static void raise(String message, int value) {
        throw new IllegalArgumentException(message + value);
    }
}
