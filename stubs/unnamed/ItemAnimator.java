// Stand-in for Compose foundation's LazyLayoutItemAnimator: the per-key animations of a lazy
// layout's items, the items animating out, and the node it tells to redraw (listener).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemAnimator {
    public final HashMap<Object, Object> keyToItemInfo = new HashMap<>();
    public final ArrayList<Object> disappearingItems = new ArrayList<>();
    public Object listener;

    /** Drops every running item animation. */
    public void reset() {
        keyToItemInfo.clear();
        disappearingItems.clear();
    }
}
