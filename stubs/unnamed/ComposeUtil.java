// Stand-in for small Compose helpers as some callers name them: Updater.set (update) for node
// setters and stringResource.
package unnamed;

public final class ComposeUtil {
    private ComposeUtil() {
    }

    public static void update(SetterKey key, Composer composer, Object value) {
        composer.setNodeValue(key, value);
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }
}
