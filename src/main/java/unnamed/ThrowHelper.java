package unnamed;

public final class ThrowHelper {
    private ThrowHelper() {
    }

    /**
     * Throws the throwable as it is, checked or not.
     */
    public static void rethrow(Throwable throwable) {
        ThrowHelper.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
