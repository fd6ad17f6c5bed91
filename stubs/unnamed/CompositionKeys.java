// Stand-in for Compose's Composer.Companion: hands on the Empty slot marker.
package unnamed;

public final class CompositionKeys {
    public static final EmptyComposerKey EMPTY = EmptyComposerKey.EMPTY;
    /** Compose's compositionLocalMap key, compared by identity when source info is recorded. */
    public static final Object isCompositionKey = new Object();

    private CompositionKeys() {
    }
}
