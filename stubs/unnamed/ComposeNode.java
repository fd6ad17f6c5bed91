// Stand-in for Compose UI's ComposeUiNode.Constructor as some callers name it.
package unnamed;

public final class ComposeNode {
    public static final kotlin.jvm.functions.Function0<Object> nodeFactory = FocusNode.CONSTRUCTOR;

    private ComposeNode() {
    }
}
