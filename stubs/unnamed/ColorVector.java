// Stand-in for Compose UI graphics' Color as four float components in a ColorSpace; convert gives
// the color in another space (all spaces here are sRGB) and packed() the Color value class's long.
package unnamed;

public final class ColorVector {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;
    public final ColorSpec space;

    public ColorVector(float red, float green, float blue, float alpha, ColorSpec space) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.space = space;
    }

    public ColorVector convert(ColorSpec target) {
        return new ColorVector(red, green, blue, alpha, target);
    }

    /** sRGB colors pack as ARGB in the high 32 bits. */
    public long packed() {
        int argb = (Math.round(alpha * 255f) << 24) | (Math.round(red * 255f) << 16) | (Math.round(green * 255f) << 8) | Math.round(blue * 255f);
        return ((long) argb) << 32;
    }
}
