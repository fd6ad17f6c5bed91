// Stand-in for Compose UI graphics' PathNode.Close.
package unnamed;

public final class PathClose extends PathSegment {
    public static final PathClose INSTANCE = new PathClose();

    private PathClose() {
        super(0);
    }

    @Override
    public String toString() {
        return "Close";
    }
}
