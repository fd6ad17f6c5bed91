// Stand-in for Compose UI's CacheDrawScope (Modifier.drawWithCache): the size of the area being
// drawn (bounds, a packed Size) and onDrawWithContent, here apply, which keeps the draw block that
// the next draw pass runs. Nothing is drawn by the Compose stand-in.
package unnamed;

public final class DrawContext {
    public final RenderScope.DrawState bounds;
    /** The block set by the last apply (onDrawWithContent), or null. */
    public Object drawBlock;

    public DrawContext(long size) {
        this.bounds = new RenderScope.DrawState(size);
    }

    /** onDrawWithContent: keeps the block and returns it as the draw result. */
    public Object apply(Object block) {
        this.drawBlock = block;
        // Returns the block itself, where Compose wraps it in a DrawResult.
        return block;
    }
}
