// Stand-in for Compose's Composer.Companion as some callers name it: the Empty slot marker.
package unnamed;

public final class RememberSlots {
    public static final EmptyComposerKey EMPTY = EmptyComposerKey.EMPTY;

    private RememberSlots() {
    }
}
