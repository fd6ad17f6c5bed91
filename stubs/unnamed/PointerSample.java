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
    }
}
