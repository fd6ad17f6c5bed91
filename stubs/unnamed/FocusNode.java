// Stand-in for Compose UI's node factories (ComposeUiNode.Constructor and the like) under the names
// the callers use, and a small node made with a kind (a focus target's node).
package unnamed;

public class FocusNode extends Node {
    public static final kotlin.jvm.functions.Function0<Object> CONSTRUCTOR = Node::new;
    public static final kotlin.jvm.functions.Function0<Object> CREATE = CONSTRUCTOR;
    public static final kotlin.jvm.functions.Function0<Object> nodeFactory = CONSTRUCTOR;

    public final int kind;
    /** LayoutNode.parent, its place order among its siblings and its depth in the tree. */
    public FocusNode parentNode;
    public int placeOrder;
    public int level;

    public FocusNode(int kind) {
        this.kind = kind;
    }

    public FocusNode parent() {
        return parentNode;
    }

    public int order() {
        return placeOrder;
    }
}
