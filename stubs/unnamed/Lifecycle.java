// Holder of the cache slot of Compose Material icons' Icons.Outlined.WbSunny (its caller builds
// the vector once and keeps it here).
package unnamed;

public final class Lifecycle {
    public static ImageVector outlinedWbSunny;

    private Lifecycle() {
    }
}
