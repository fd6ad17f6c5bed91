// Stand-in for Compose UI's LayoutNode as the accessibility bridge sees it: the node whose subtree
// changed.
package unnamed;

public final class TreeNode {
    public final int semanticsId;

    public TreeNode(int semanticsId) {
        this.semanticsId = semanticsId;
    }
}
