// Stand-in for Compose runtime's CompositionLocalProvider(value, content): the content runs with the
// value provided.
package unnamed;

public final class LocalProviders {
    private LocalProviders() {
    }

    public static void provide(LocalProviderKey.Provided provided, Object content, Composer composer, int changed) {
        composer.startProviders(provided.local, provided.value);
        Composer.invokeBody(content, composer, (changed >> 3) & 14);
        composer.endProviders();
    }
}
