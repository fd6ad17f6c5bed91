// Stand-in for the cache slot of Compose Material icons' Icons.Outlined.Share (its caller builds
// the vector once and keeps it here), and for Icons.Filled.Share and
// Icons.AutoMirrored.Filled.QueuePlayNext's stand-in (built once, kept).
package unnamed;

public final class ShareIcons {
    public static ImageVector share;
    static ImageVector filledShare;
    static ImageVector playNext;

    public static ImageVector shareIcon() {
        if (filledShare == null) {
            filledShare = IconPaths.vector("Filled.Share", false,
                    "M18,16.08c-0.76,0 -1.44,0.3 -1.96,0.77L8.91,12.7c0.05,-0.23 0.09,-0.46 0.09,-0.7s-0.04,-0.47 -0.09,-0.7"
                            + "l7.05,-4.11c0.54,0.5 1.25,0.81 2.04,0.81 1.66,0 3,-1.34 3,-3s-1.34,-3 -3,-3 -3,1.34 -3,3"
                            + "c0,0.24 0.04,0.47 0.09,0.7L8.04,9.81C7.5,9.31 6.79,9 6,9c-1.66,0 -3,1.34 -3,3s1.34,3 3,3"
                            + "c0.79,0 1.5,-0.31 2.04,-0.81l7.12,4.16c-0.05,0.21 -0.08,0.43 -0.08,0.65 0,1.61 1.31,2.92 2.92,2.92"
                            + " 1.61,0 2.92,-1.31 2.92,-2.92s-1.31,-2.92 -2.92,-2.92z");
        }
        return filledShare;
    }

    /** A queue-play-next icon: lines of a list with a play arrow (a simple stand-in shape). */
    public static ImageVector playNextIcon() {
        if (playNext == null) {
            playNext = IconPaths.vector("AutoMirrored.Filled.QueuePlayNext", true,
                    "M3,10h11v2H3zM3,6h11v2H3zM3,14h7v2H3zM16,13v8l6,-4z");
        }
        return playNext;
    }

    private ShareIcons() {
    }

    // A button (Material TextButton) as the song menu's dislike row reaches it: the modifier carries
    // the click; the content padding is recorded with it.
    public static void showButton(Object contentPadding, Modifier modifier, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        composer.startGroup(-1776134358);
        // Shape, colors, border and content are ignored, so the content is never composed, unlike
        // Material's TextButton, which composes it inside a surface.
        composer.emit(ModifierElement.chain(modifier, "button", contentPadding));
        composer.endGroup(false);
    }

    /** Compose UI's TextRange(start, end) packed into a long: start in the high 32 bits, end in the low. */
    public static long range(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    // Compose foundation's Image(imageVector, contentDescription, modifier, alignment, contentScale,
    // alpha, colorFilter): nothing is drawn; the image and its modifier (with any click) are recorded.
    public static void image(Object image, UiModifier modifier, Object description, Object scale, Object alpha,
            Object colorFilter, Composer composer, int changed, int defaults) {
        // Alpha and the color filter are not recorded with the image.
        composer.emit(ModifierElement.chain(modifier, "image", image, description, scale));
    }
}
