// Holder for Compose UI geometry's Rect(offset, size): offset and size are packed float pairs.
package unnamed;

public final class RectMath {
    private RectMath() {
    }

    public static RectBounds rectOf(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new RectBounds(x, y, x + width, y + height);
    }
}
