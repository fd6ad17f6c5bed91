// Holder for Compose UI's IntSize.toSize: an IntSize packed as two ints becomes a Size packed as
// two floats.
package unnamed;

public final class SizeMath {
    private SizeMath() {
    }

    /** Size.minDimension: the smaller of a packed Size's width and height. */
    public static float minDimension(long size) {
        // Negative sides stay negative here, unlike Compose, which compares the absolute width and
        // height.
        return Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }

    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
