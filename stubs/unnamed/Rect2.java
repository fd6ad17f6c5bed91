// Stand-in for Compose UI geometry's Rect: left, top, right, bottom in pixels; translate moves it
// by a packed Offset (x in the high, y in the low 32 bits, as float bits).
package unnamed;

public final class Rect2 {
    public static final Rect2 EMPTY = new Rect2(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    public Rect2 translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        return new Rect2(left + dx, top + dy, right + dx, bottom + dy);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Rect2)) return false;
        Rect2 r = (Rect2) other;
        // Edges are compared with ==, so NaN edges never match and 0f matches -0f. Compose's
        // data-class Rect compares them with Float.compare.
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }
}
