// Stand-in for Compose UI's requireLayoutNode() on a focus modifier: the node it is attached to.
package unnamed;

public final class FocusNodes {
    private FocusNodes() {
    }

    public static FocusNode nodeOf(FocusModifier modifier) {
        FocusNode node = modifier.layoutNode;
        if (node == null) {
            throw new IllegalStateException("Modifier is not attached to a layout node.");
        }
        return node;
    }
}
