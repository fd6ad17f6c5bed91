/*
 * Immutable pair of width and height dimensions with value equality. ZERO holds UnsetDimension on
 * both sides rather than a measured zero.
 */
package unnamed;

public final class Size {
    public static final Size ZERO;
    public final Dimension height;
    public final Dimension width;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size)) {
            return false;
        }
        Size size = (Size) other;
        return this.width.equals(size.width) && this.height.equals(size.height);
    }

    @Override
    public int hashCode() {
        // Combines width times 31 with height, consistent with equals comparing both fields.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }

    static {
        UnsetDimension unset = UnsetDimension.INSTANCE;
        ZERO = new Size(unset, unset);
    }

    public Size(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }
}
