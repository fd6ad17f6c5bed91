// Stand-in for Compose foundation's RoundedCornerShape(size dp): the shape with one corner size.
package unnamed;

public final class BorderStrokeKt {
    /** Stand-in for RoundedCornerShape. */
    public static final class RoundedCornerShape {
        public final float cornerSize;

        RoundedCornerShape(float cornerSize) {
            this.cornerSize = cornerSize;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof RoundedCornerShape && Float.compare(((RoundedCornerShape) o).cornerSize, cornerSize) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(cornerSize);
        }
    }

    private BorderStrokeKt() {
    }

    /** RectangleShape: no rounded corners. */
    public static final RoundedCornerShape rectangle = new RoundedCornerShape(0f);

    public static RoundedCornerShape create(float cornerSize) {
        return new RoundedCornerShape(cornerSize);
    }
}
