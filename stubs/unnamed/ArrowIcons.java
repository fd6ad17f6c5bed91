// Stand-in for the cache slot of Compose Material icons' Icons.Filled.KeyboardArrowDown: its caller builds the vector
// once and keeps it here.
package unnamed;

public final class ArrowIcons {
    public static ImageVector collapse;

    private ArrowIcons() {
    }
}
