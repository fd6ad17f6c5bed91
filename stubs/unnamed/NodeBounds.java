// Stand-in for Compose UI's SemanticsNodeWithAdjustedBounds: a semantics node and its bounds in
// the view.
package unnamed;

import android.graphics.Rect;

public final class NodeBounds {
    public final NodeSnapshot node;
    public final Rect adjustedBounds;

    public NodeBounds(NodeSnapshot node, Rect adjustedBounds) {
        this.node = node;
        this.adjustedBounds = adjustedBounds;
    }
}
