// Stand-in for the cache slot of Compose Material icons' Icons.Filled.Refresh: its caller builds the vector
// once and keeps it here.
package unnamed;

public final class RefreshIcon {
    public static ImageVector cached;

    private RefreshIcon() {
    }
}
