// Stand-in for Compose Material icons' Icons.Filled.SkipNext (built once, kept).
package unnamed;

public final class SkipNextIcons {
    static ImageVector skipNextIcon;

    private SkipNextIcons() {
    }

    public static ImageVector nextIcon() {
        if (skipNextIcon == null) {
            skipNextIcon = IconPaths.vector("Filled.SkipNext", false, "M6,18l8.5,-6L6,6v12zM16,6v12h2V6h-2z");
        }
        return skipNextIcon;
    }

    public static ImageVector skipNext() {
        return nextIcon();
    }
}
