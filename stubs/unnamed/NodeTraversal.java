// Stand-in for Compose UI's traverseDescendants: visits the node's descendants depth first until
// the visitor answers false.
package unnamed;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** False when the visitor stopped the traversal. */
    public static boolean traverse(Node node, kotlin.jvm.functions.Function1<Object, Object> visitor) {
        for (Object child : node.children) {
            if (!Boolean.TRUE.equals(visitor.invoke(child))) return false;
            if (child instanceof Node && !traverse((Node) child, visitor)) return false;
        }
        return true;
    }
}
