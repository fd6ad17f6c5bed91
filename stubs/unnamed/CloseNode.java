// Stand-in for Compose UI graphics' PathNode.Close as some callers reach it.
package unnamed;

public final class CloseNode {
    public static final PathClose close = PathClose.INSTANCE;

    private CloseNode() {
    }
}
