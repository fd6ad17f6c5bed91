// Stand-in for the cache slot of Compose Material icons' Icons.Filled.Add: its caller builds the vector
// once and keeps it here.
package unnamed;

public final class AddIcons {
    public static ImageVector add;

    private AddIcons() {
    }
}
