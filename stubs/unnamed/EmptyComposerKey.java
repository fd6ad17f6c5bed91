// Stand-in for Compose's Composer.Empty: the one marker that rememberedValue() returns for a slot
// that holds nothing yet.
package unnamed;

public final class EmptyComposerKey implements EmptyValue, SlotMarker {
    public static final EmptyComposerKey EMPTY = new EmptyComposerKey();

    private EmptyComposerKey() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
