// Stand-in for Compose UI's DragAndDropNode.contains(positionInRoot): whether the point lies at or
// past the node's placed position (nodes carry no size here).
package unnamed;

public final class HitTest {
    private HitTest() {
    }

    public static boolean contains(ChainNode node, long positionInRoot) {
        return PackedOffset.x(positionInRoot) >= PackedOffset.x(node.position)
                && PackedOffset.y(positionInRoot) >= PackedOffset.y(node.position);
    }
}
