// Stand-in for Compose foundation's VerticalScrollLayoutModifier (a one-line-high text field's
// scroll): the scroller position, the cursor offset, the transformed text and where the current
// layout result comes from.
package unnamed;

import java.util.function.Supplier;

public final class PinnedItem {
    public final ScrollPosition scrollPosition;
    public final int cursorOffset;
    public final TextTransform transformed;
    public final Supplier<LayoutResultProxy> layoutProvider;

    public PinnedItem(ScrollPosition scrollPosition, int cursorOffset, TextTransform transformed,
            Supplier<LayoutResultProxy> layoutProvider) {
        this.scrollPosition = scrollPosition;
        this.cursorOffset = cursorOffset;
        this.transformed = transformed;
        this.layoutProvider = layoutProvider;
    }
}
