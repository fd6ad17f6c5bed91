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

    /** Lifecycle's NewInstanceFactory.create: the model made through its no-argument constructor. */
    public static ScreenModel forClass(Class modelClass) {
        try {
            return (ScreenModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    public static ImageVector skipNext() {
        return nextIcon();
    }
}
