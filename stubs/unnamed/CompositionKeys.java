// Stand-in for Compose's Composer.Companion: hands on the Empty slot marker.
package unnamed;

public final class CompositionKeys {
    public static final EmptyComposerKey EMPTY = EmptyComposerKey.EMPTY;
    /** Compose's compositionLocalMap key, compared by identity when source info is recorded. */
    public static final Object isCompositionKey = new Object();

    private CompositionKeys() {
    }

    // Compose runtime's currentCompositeKeyHash as some callers reach it here.
    public static int currentKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
