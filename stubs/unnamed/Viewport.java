// Stand-in for a Compose layout node that follows a positioning spec: what it last saw (source,
// enabled, bounds), its rounded bounds, whether it is attached, and its layout node to relayout.
package unnamed;

public final class Viewport {
    /** The spec in effect when nothing else is given: no layout, disabled. */
    public static final Spec defaultSpec = new Spec((slide, container, payload) -> null, null, null, null, false);

    public Object lastSource;
    public boolean lastEnabled;
    public Rect2 lastBounds;
    public Rect2 roundedBounds = Rect2.EMPTY;
    public boolean attached;
    public final LayoutHandle layoutNode = new LayoutHandle();

    /** The layout node: counts the relayouts asked of it. */
    public static final class LayoutHandle {
        public int relayoutRequests;

        public void requestRelayout() {
            relayoutRequests++;
        }
    }
}
