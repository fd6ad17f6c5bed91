/*
 * A Computation whose compute branches on the kind byte fixed at construction and acts on the
 * captured object. Only kind 8 has a body, and for it the captured object must be a MutableFlag.
 */
package unnamed;

import kotlin.Unit;

/**
 * No-argument callbacks of the screens, picked by kind. Kind 8: dismissing the queue's song menu
 * clears the state that holds the song.
 */
public final class ItemProvider implements Computation {
    private final Object captured;
    private final byte kind;

    public ItemProvider(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        switch (kind) {
            // Returns Unit so the result matches a Kotlin callback that returns nothing.
            case 8:
                ((MutableFlag) captured).setValue(null);
                return Unit.INSTANCE;
            // Any other kind fails only when compute runs, not at construction.
            default:
                throw new IllegalStateException("ItemProvider kind " + kind + " has no body");
        }
    }
}
