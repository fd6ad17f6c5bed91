// Stand-in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat: the current semantics
// nodes by id, the focused nodes, the scroll ranges last sent per virtual view, and subtree-change
// events for the view.
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccessibilityBridge {
    public final View view;
    public final Map<Integer, NodeBounds> nodes = new LinkedHashMap<>();
    public int focusedViewId = Integer.MIN_VALUE;
    public int accessibilityFocusedViewId = Integer.MIN_VALUE;
    public NodeInfoWrapper focusedNodeInfo;
    public NodeInfoWrapper accessibilityFocusedNodeInfo;
    public final SparseArray<AxisRange> horizontalRanges = new SparseArray<>();
    public final SparseArray<AxisRange> verticalRanges = new SparseArray<>();
    /** The semantics id of the root node, reported to accessibility as View.NO_ID. */
    public int rootId = -1;

    public AccessibilityBridge(View view) {
        this.view = view;
    }

    public Map<Integer, NodeBounds> currentNodes() {
        return nodes;
    }

    public int toVirtualViewId(int semanticsId) {
        return semanticsId == rootId ? View.NO_ID : semanticsId;
    }

    /** The node's bounds translated from view coordinates to screen coordinates. */
    public Rect boundsInScreen(NodeBounds node) {
        Rect bounds = new Rect(node.adjustedBounds);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        return bounds;
    }

    /** Sends TYPE_WINDOW_CONTENT_CHANGED with CONTENT_CHANGE_TYPE_SUBTREE for the node. */
    public void notifySubtreeChanged(TreeNode node) {
        // This sends the event even while accessibility is off, unlike Compose, whose sendEvent
        // returns early when no accessibility service is enabled.
        if (!view.isAttachedToWindow() || view.getParent() == null) return;
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE);
        event.setPackageName(view.getContext().getPackageName());
        event.setSource(view, toVirtualViewId(node.semanticsId));
        view.getParent().requestSendAccessibilityEvent(view, event);
    }
}
