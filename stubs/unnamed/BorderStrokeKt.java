// Stand-in for Compose foundation's RoundedCornerShape(size dp) (a RoundedShape with one corner
// size) and RectangleShape (no rounded corners).
package unnamed;

public final class BorderStrokeKt {
    private BorderStrokeKt() {
    }

    /** RectangleShape: no rounded corners. */
    public static final RoundedShape rectangle = create(0f);

    public static RoundedShape create(float cornerSize) {
        CornerSize corner = new CornerSize(cornerSize, false);
        return new RoundedShape(corner, corner, corner, corner);
    }
}
