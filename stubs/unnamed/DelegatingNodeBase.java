// Stand-in for Compose UI's DelegatingNode: a modifier node that hands work to the nodes it delegates to.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class DelegatingNodeBase implements ModifierNodeBase {
    public final List<Object> delegates = new ArrayList<>();

    public Object delegate(Object node) {
        // Only records the node, while Compose's delegate also attaches it.
        delegates.add(node);
        return node;
    }

    /** Whether the node is invalidated when the state it read changes. */
    public boolean shouldAutoInvalidate() {
        return true;
    }
}
