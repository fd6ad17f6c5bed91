/*
 * A draw and semantics node for a shape with a width and a brush. Drawing is delegated to a
 * cache-draw child node built around a callback bound to this node, and the node reports its shape
 * to semantics.
 */
package unnamed;

public final class ShapeNode extends DelegatingNodeBase implements SemanticsProvider {
    public NodeCache cache;
    public float width;
    public BrushSpec brush;
    public ShapeSpec shape;
    public Object outline;
    public final CacheDrawNode drawNode;

    public ShapeNode(float f, BrushSpec brush, ShapeSpec shape) {
        this.width = f;
        this.brush = brush;
        this.shape = shape;
        // The callback holds a reference to this node, so later changes to `width`, `brush` or
        // `shape` are visible to it.
        NodeLambda onDraw = new NodeLambda(this, (byte) 12);
        CacheDrawNode node = new CacheDrawNode(new CacheDrawScope(), onDraw);
        // The draw node must be delegated to before it is kept in `drawNode`, so that it takes
        // part in this node's lifecycle.
        delegate(node);
        this.drawNode = node;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsProps.setShape(receiver, this.shape);
    }

    @Override
    public final boolean mergesDescendants() {
        return false;
    }
}
