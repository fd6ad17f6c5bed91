// Stand-in for Compose foundation's BringIntoViewResponder side of a scrollable: its content node,
// and the rectangle a request wants shown (the request's own bounds when given).
package unnamed;

public final class Scroller {
    public final ContentNode node;

    public Scroller(ContentNode node) {
        this.node = node;
    }

    public static Rect2 targetRect(Scroller scroller, Viewport viewport, Computation bounds) {
        Object rect = bounds != null ? bounds.compute() : null;
        if (rect instanceof Rect2) return (Rect2) rect;
        return viewport != null ? viewport.lastBounds : null;
    }
}
