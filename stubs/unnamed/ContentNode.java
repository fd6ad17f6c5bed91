// Stand-in for Compose foundation's ContentInViewNode (scrollable's bring-into-view responder):
// its viewport size (packed IntSize, -1 before placement), the pending requests, the focused
// child's bounds, and the offsets that bring a rectangle into view along its orientation.
package unnamed;

public final class ContentNode {
    public final boolean vertical;
    public long size = -1L;
    public final PendingRequests requests = new PendingRequests();
    public boolean scrollPending;
    public PendingNode.BoundsReader focusedBounds = () -> null;

    public ContentNode(boolean vertical) {
        this.vertical = vertical;
    }

    public long viewportSize() {
        return size;
    }

    private static long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** How far along one axis [start, end] must move to fit in [0, extent]. */
    private static float axisDelta(float start, float end, float extent) {
        if (start >= 0f && end <= extent) return 0f;
        // A rect longer than the viewport always gets its start aligned here. Compose foundation's
        // relocation leaves one that spans the whole viewport in place, and otherwise moves the
        // nearer edge.
        if (end - start > extent) return start;
        return start < 0f ? start : end - extent;
    }

    /** The scroll offset (packed Offset) that brings rect into a viewport of containerSize. */
    public long relocationOffset(Rect2 rect, long containerSize, long unused) {
        float width = (float) (int) (containerSize >> 32);
        float height = (float) (int) containerSize;
        return vertical
                ? packFloats(0f, axisDelta(rect.top, rect.bottom, height))
                : packFloats(axisDelta(rect.left, rect.right, width), 0f);
    }

    /** True when rect, moved by offset, lies within the viewport along the scroll axis. */
    public static boolean isFullyVisible(ContentNode node, Rect2 rect, long offset, long unused, int mask) {
        Rect2 moved = rect.translate(offset);
        long viewport = node.size;
        float width = (float) (int) (viewport >> 32);
        float height = (float) (int) viewport;
        return node.vertical
                ? moved.top >= 0f && moved.bottom <= height
                : moved.left >= 0f && moved.right <= width;
    }

    /** The scroll still needed (pixels) to bring the oldest pending request into view; 0 if none. */
    public float computeOffset(Pointer pointer, long unused) {
        if (requests.items.size == 0) return 0f;
        Object bounds = ((PendingNode) requests.items.content[0]).currentBounds.run();
        if (!(bounds instanceof Rect2)) return 0f;
        long delta = relocationOffset((Rect2) bounds, size, 0L);
        return vertical ? Float.intBitsToFloat((int) delta) : Float.intBitsToFloat((int) (delta >> 32));
    }
}
