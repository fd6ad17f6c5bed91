// Stand-in for Compose Material icons' Icons.Filled.Delete and Icons.AutoMirrored.Filled.PlaylistAdd
// (built once, kept).
package unnamed;

public final class IconRegistry {
    static ImageVector delete;
    static ImageVector playlistAdd;

    private IconRegistry() {
    }

    public static ImageVector deleteIcon() {
        if (delete == null) {
            delete = IconPaths.vector("Filled.Delete", false,
                    "M6,19c0,1.1 0.9,2 2,2h8c1.1,0 2,-0.9 2,-2V7H6v12zM19,4h-3.5l-1,-1h-5l-1,1H5v2h14V4z");
        }
        return delete;
    }

    public static ImageVector playlistIcon() {
        if (playlistAdd == null) {
            playlistAdd = IconPaths.vector("AutoMirrored.Filled.PlaylistAdd", true,
                    "M14,10H2v2h12v-2zM14,6H2v2h12V6zM18,14v-4h-2v4h-4v2h4v4h2v-4h4v-2h-4zM2,16h8v-2H2v2z");
        }
        return playlistAdd;
    }
}
