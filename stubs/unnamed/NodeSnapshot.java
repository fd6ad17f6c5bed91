// Stand-in for Compose UI's SemanticsNode: the layout node that owns it.
package unnamed;

public final class NodeSnapshot {
    public final TreeNode owner;
    public final int id;

    public NodeSnapshot(int id, TreeNode owner) {
        this.id = id;
        this.owner = owner;
    }
}
