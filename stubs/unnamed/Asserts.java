// Holder of Compose UI's InlineClassHelper checks: requirePrecondition's failure
// (throwIllegalArgumentException) and checkPrecondition's (throwIllegalStateException).
package unnamed;

public final class Asserts {
    private Asserts() {
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
