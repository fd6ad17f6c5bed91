// Stand-in for Compose UI's node owner (a modifier node's coordinator / owner reference): holds the
// node it belongs to.
package unnamed;

public class NodeOwner {
    public Object node;

    public NodeOwner(Object node) {
        this.node = node;
    }
}
