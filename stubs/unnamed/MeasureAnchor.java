// Stand-in for Compose foundation text's Selection.AnchorInfo: direction, offset in the text
// (node) and the selectable's id.
package unnamed;

public final class MeasureAnchor {
    public final Mode direction;
    public final int node;
    public final long id;

    public MeasureAnchor(Mode direction, int node, long id) {
        this.direction = direction;
        this.node = node;
        this.id = id;
    }
}
