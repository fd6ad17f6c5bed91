// Stand-in for the cache slot of Compose Material icons' Icons.Filled.SkipPrevious: its caller builds the vector
// once and keeps it here.
package unnamed;

public final class SkipPreviousIcons {
    public static ImageVector skipPrevious;

    private SkipPreviousIcons() {
    }
}
