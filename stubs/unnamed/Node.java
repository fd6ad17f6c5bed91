// Stand-in for Compose UI's node (LayoutNode / Modifier.Node): an element of the UI tree that a
// composition emits; nothing is laid out or drawn, it only holds what the code sets on it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Node {
    public final Object owner;
    public final List<Object> children = new ArrayList<>();
    public Object measurePolicy;
    public Object modifier;
    public Object locals;
    public int compositeKeyHash;
    /** Set when a property changed since the node was last measured. */
    public boolean dirty;
    /** Modifier.Node.node: the node itself (a delegate hands on to the node delegating to it). */
    public Node node = this;
    /** Modifier.Node.isAttached: whether the node is in a live modifier chain. */
    public boolean isAttached;

    public Node() {
        this(null);
    }

    public Node(Object owner) {
        this.owner = owner;
    }
}
