// Stand-in for Compose's CompositionLocalProvider around a content lambda as some callers reach
// it: the content runs inside a provider group under LOCAL (which holds the content itself).
package unnamed;

public final class ContentHost {
    public static final CompositionLocal LOCAL = new CompositionLocal(null);

    private ContentHost() {
    }

    public static void provide(Object content, Composer composer, int changed) {
        composer.startProviders(LOCAL, content);
        Composer.invokeBody(content, composer, (changed >> 3) & 14);
        composer.endProviders();
    }
}
