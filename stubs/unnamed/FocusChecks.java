// Stand-in for Compose UI's FocusModifier.isAttached check.
package unnamed;

public final class FocusChecks {
    private FocusChecks() {
    }

    public static boolean isAttached(FocusModifier modifier) {
        return modifier.layoutNode != null;
    }
}
