// Stand-in for Compose UI's ComposeUiNode.Constructor (LayoutNode's constructor) under the names the
// callers use: the same node factory as FocusNode's.
package unnamed;

public final class NodeConstructors {
    public static final kotlin.jvm.functions.Function0<Object> LAYOUT_NODE = FocusNode.CONSTRUCTOR;
    public static final kotlin.jvm.functions.Function0<Object> layoutNode = LAYOUT_NODE;

    private NodeConstructors() {
    }
}
