// Stand-in for Compose foundation's ClickableNode: the click modifier's node, holding the
// interaction source, indication, enabled state, label, role and the click action; onClick runs
// the action while enabled.
package unnamed;

public final class ElementNode extends Node {
    public InteractionScope interactions;
    public NodeShape indication;
    public boolean useLocalIndication;
    public boolean enabled;
    public String onClickLabel;
    public SemanticRole role;
    public Computation onClick;

    public ElementNode(InteractionScope interactions, NodeShape indication, boolean useLocalIndication, boolean enabled, String onClickLabel, SemanticRole role, Computation onClick) {
        updateNode(interactions, indication, useLocalIndication, enabled, onClickLabel, role, onClick);
    }

    public void updateNode(InteractionScope interactions, NodeShape indication, boolean useLocalIndication, boolean enabled, String onClickLabel, SemanticRole role, Computation onClick) {
        this.interactions = interactions;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /** A click: runs the action when enabled; false when disabled. */
    public boolean onClick() {
        if (!enabled) return false;
        // Runs the action with no press interactions or indication, which Compose's ClickableNode
        // emits through its interaction source.
        onClick.invoke();
        return true;
    }
}
