/*
 * Throws IllegalArgumentException with the given message; raise never returns normally.
 */
package unnamed;

public final class FormatErrors {
    private FormatErrors() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
