// Stand-in for Compose Material3's ShapeKeyTokens.value (the theme's shape for a shape token): the
// theme here has only the full-corner token, a RoundedCornerShape of 50% corners.
package unnamed;

public final class ShapeResolver {
    private static final RoundedShape FULL =
            new RoundedShape(CornerSizes.FULL, CornerSizes.FULL, CornerSizes.FULL, CornerSizes.FULL);

    private ShapeResolver() {
    }

    public static CornerShape resolve(Object token, Composer composer) {
        // Any other token throws here, where Material3 maps every shape token to a shape of the
        // theme.
        if (!Alignments.CHIP_SHAPE.equals(token)) {
            throw new IllegalArgumentException("no shape for token " + token);
        }
        return FULL;
    }
}
