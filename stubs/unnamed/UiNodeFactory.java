// Stand-in for Compose UI's ComposeUiNode.Companion (the holder of the node setters and the node
// constructor; callers only touch it to make sure it is initialised).
package unnamed;

public final class UiNodeFactory {
    public static final UiNodeFactory COMPANION = new UiNodeFactory();

    private UiNodeFactory() {
    }
}
