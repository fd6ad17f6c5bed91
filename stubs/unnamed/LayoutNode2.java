// Stand-in for Compose UI's LayoutNode as a subcompose host: the nodes kept per key, made lazily.
package unnamed;

public final class LayoutNode2 {
    public Cache cache;
    /** The node's layout coordinates (LayoutNode.coordinates); null until the node is placed. */
    public Coordinates coordinates;

    public Coordinates getCoordinates() {
        return coordinates;
    }
}
