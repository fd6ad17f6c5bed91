// Stand-in for Compose UI graphics' BlendModeColorFilter (ColorFilter.tint): a colour and the
// blend mode it is applied with (5 = SrcIn).
package unnamed;

public final class ColorFilterHolder {
    public final int blendMode;
    public final long color;

    public ColorFilterHolder(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorFilterHolder && ((ColorFilterHolder) o).blendMode == blendMode
                && ((ColorFilterHolder) o).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color) * 31 + blendMode;
    }
}
