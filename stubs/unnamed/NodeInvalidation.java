// Stand-in for Compose UI node's invalidateSemantics (and, through Target, invalidateMeasurement
// and invalidateDraw): marks the node for another semantics, measure or draw pass. Nothing is
// measured or drawn here, so the marks are what remains of a pass.
package unnamed;

public final class NodeInvalidation {
    public static final int SEMANTICS = 1;
    public static final int MEASUREMENT = 2;
    public static final int DRAW = 4;

    /** A node that keeps the passes it was marked for. */
    public interface Target {
        void invalidate(int passes);
    }

    private NodeInvalidation() {
    }

    public static void invalidate(Object node, int passes) {
        if (node instanceof Target) {
            ((Target) node).invalidate(passes);
        }
    }

    public static void invalidateSemantics(Object node) {
        invalidate(node, SEMANTICS);
    }
}
