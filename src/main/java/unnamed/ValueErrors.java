/*
 * Throws IllegalStateException with the value's string form appended to the message.
 */
package unnamed;

public final class ValueErrors {
    private ValueErrors() {
    }

    /**
     * Always throws.
     */
    public static void raise(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
