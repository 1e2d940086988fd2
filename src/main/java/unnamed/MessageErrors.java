/*
 * Throws IllegalStateException with the message, so callers never continue past raise.
 */
package unnamed;

public final class MessageErrors {
    private MessageErrors() {
    }

    /**
     * Always throws.
     */
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
