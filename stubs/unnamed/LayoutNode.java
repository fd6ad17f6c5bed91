// Stand-in for Compose UI's LayoutNode as the semantics ordering sees it: its bounds in the root.
package unnamed;

public final class LayoutNode {
    public Rect2 boundsInRoot;

    public LayoutNode(Rect2 boundsInRoot) {
        this.boundsInRoot = boundsInRoot;
    }

    public Rect2 bounds() {
        return boundsInRoot;
    }
}
