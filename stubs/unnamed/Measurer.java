// Stand-in for a lazy list's measure state: the current scroll offset (pixels) and the positions of
// the anchored items.
package unnamed;

import java.util.HashMap;

public final class Measurer {
    public int offset;
    /** The slots laid out at the current offset, first to last. */
    public final java.util.ArrayList<LineSlot> visible = new java.util.ArrayList<>();
    public final HashMap<Object, Integer> positions = new HashMap<>();

    public void scrollBy(int delta) {
        offset += delta;
    }

    /** The offset of the anchored item; the current offset when it is not laid out. */
    public int positionOf(Anchor anchor) {
        Integer at = positions.get(anchor.key);
        return at != null ? at : offset;
    }
}
