// Stand-in for Compose Material's Icons.Filled.Delete (see IconRegistry) and the runtime's
// currentCompositeKeyHash as some callers reach them.
package unnamed;

public final class DeleteIcons {
    private DeleteIcons() {
    }

    public static ImageVector delete() {
        return IconRegistry.deleteIcon();
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
