// Stand-in for the cache slot of Compose Material icons' Icons.AutoMirrored.Filled.PlaylistPlay:
// its caller builds the vector once and keeps it here.
package unnamed;

public final class PlaylistPlayIcon {
    public static ImageVector cached;

    private PlaylistPlayIcon() {
    }
}
