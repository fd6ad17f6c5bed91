// Stand-in for Compose foundation's Modifier.padding(horizontal, vertical) and the defaults of
// Image(imageVector, ...) as some callers reach them: the image stand-in and ContentScale.Fit.
package unnamed;

public final class ModifierUtils {
    /** The image an Image call shows when its caller passes this default: an empty 24 dp vector. */
    public static final ImageVector defaultImage = IconPaths.vector("Image", false);

    /** ContentScale.Fit. */
    public static final String defaultScale = "ContentScale.Fit";

    private ModifierUtils() {
    }

    /** padding(horizontal, vertical); mask bit 1 leaves horizontal at 0, bit 2 vertical. */
    public static Modifier padding(UiModifier modifier, float horizontal, float vertical, int mask) {
        if ((mask & 1) != 0) {
            horizontal = 0f;
        }
        if ((mask & 2) != 0) {
            vertical = 0f;
        }
        return ModifierElement.chain(modifier, "padding", horizontal, vertical, horizontal, vertical);
    }
}
