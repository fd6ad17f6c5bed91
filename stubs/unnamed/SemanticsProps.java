// Stand-in for Compose UI's shape semantics property setter.
package unnamed;

public final class SemanticsProps {
    private SemanticsProps() {
    }

    public static void setShape(SemanticsReceiver receiver, Object shape) {
        receiver.set("Shape", shape);
    }
}
