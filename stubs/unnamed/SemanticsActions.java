// Stand-in for Compose UI's SemanticsActions: the action keys the code sets (OnClick).
package unnamed;

public final class SemanticsActions {
    public static final SemanticsKey primaryAction = new SemanticsKey("OnClick");

    private SemanticsActions() {
    }
}
