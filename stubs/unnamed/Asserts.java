// Holder of Compose UI's InlineClassHelper failure of requirePrecondition
// (throwIllegalArgumentException), under the two names callers use.
package unnamed;

public final class Asserts {
    private Asserts() {
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
