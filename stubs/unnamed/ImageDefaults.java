// Stand-in for Compose UI graphics' vector default fill type (PathFillType.NonZero = 0) as some
// callers reach it.
package unnamed;

public final class ImageDefaults {
    public static final int defaultFillType = 0;

    private ImageDefaults() {
    }
}
