// Stand-in for Compose UI's SemanticsActions: the action keys the code sets (OnClick, Expand, Collapse).
package unnamed;

public final class SemanticsActions {
    public static final SemanticsKey primaryAction = new SemanticsKey("OnClick");
    public static final SemanticsKey expand = new SemanticsKey("Expand");
    public static final SemanticsKey collapse = new SemanticsKey("Collapse");

    private SemanticsActions() {
    }
}
