// Stand-in for Compose's Composer.Companion: hands on the Empty slot marker.
package unnamed;

public final class CompositionKeys {
    public static final EmptyComposerKey EMPTY = EmptyComposerKey.EMPTY;

    private CompositionKeys() {
    }
}
