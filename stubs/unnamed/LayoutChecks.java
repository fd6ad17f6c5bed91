// Holder of error(message): throws IllegalStateException.
package unnamed;

public final class LayoutChecks {
    private LayoutChecks() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
