package unnamed;

public final class MessageErrors {
    private MessageErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
