// Stand-in for Compose foundation's ScrollingLayoutNode (Modifier.verticalScroll's node): the
// scroll state it follows and whether it scrolls vertically.
package unnamed;

public final class ScrollContainer {
    public final ScrollSupport.ScrollState scroll;
    public final boolean reversed;
    public final boolean vertical;

    public ScrollContainer(ScrollSupport.ScrollState scroll, boolean reversed, boolean vertical) {
        this.scroll = scroll;
        this.reversed = reversed;
        this.vertical = vertical;
    }
}
