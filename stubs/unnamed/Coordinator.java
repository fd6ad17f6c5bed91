// Stand-in for Compose UI's NodeCoordinator (LayoutCoordinates): its node and its measured size
// (IntSize packed as two ints).
package unnamed;

public final class Coordinator {
    public final AttachedNode node;
    public long measuredSize;

    public Coordinator(AttachedNode node) {
        this.node = node;
    }

    public AttachedNode getNode() {
        return node;
    }

    /** The modifier node a coordinator belongs to; attached while it is part of the layout. */
    public static final class AttachedNode {
        public boolean attached;
    }
}
