// Stand-in for Compose runtime's runtime checks: warn reports a broken internal expectation.
package unnamed;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String message) {
        // Only logs here, while Compose's runtime checks throw when an expectation fails.
        android.util.Log.w("ComposeRuntime", message);
    }
}
