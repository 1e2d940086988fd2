package unnamed;

public final class g24 {
    private g24() {
    }

    public static void a() {
        throw new UnsupportedOperationException();
    }
}
