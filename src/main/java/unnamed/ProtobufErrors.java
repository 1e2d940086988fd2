/*
 * Throws UnsupportedOperationException without a message whenever unsupportedOperation is called.
 */
package unnamed;

public final class ProtobufErrors {
    private ProtobufErrors() {
    }

    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }
}
