// Stand-in for Compose UI's PointerInputChange as far as it is passed on: id, time and position
// (packed Offset).
package unnamed;

public final class PointerSample {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;

    public PointerSample(long id, long uptimeMillis, long position, boolean pressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        // Previous pressed state and position aren't taken: settling starts false, anchor 0.
        this.open = pressed;
        this.offset = position;
    }

    // PointerInputChange's other members under the names QueueUiKt's helpers read: pressed (open),
    // previousPressed (settling), type (direction; 1 = touch), position (offset), the previous
    // position negated (anchor, so that offset + anchor is the movement) and isConsumed (isMoving).
    public boolean open;
    public boolean settling;
    public int direction = 1;
    public long offset;
    public long anchor;
    public boolean consumed;

    public boolean isMoving() {
        return consumed;
    }
}
