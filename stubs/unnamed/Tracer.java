// Stand-in for Compose UI's ComposeUiNode.Companion: the holder the node setters hang off (the
// setters themselves are Tokens); callers only touch the instance.
package unnamed;

public final class Tracer {
    public static final Tracer INSTANCE = new Tracer();

    private Tracer() {
    }
}
