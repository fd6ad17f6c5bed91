/*
 * Lets its wrapped sequence be iterated only once. iterator() atomically swaps the stored sequence
 * for null, so exactly one caller, even among concurrent ones, receives its iterator, and every
 * later call fails through Preconditions.throwIllegalState.
 */
package unnamed;
import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Sequence {
    public final AtomicReference source;

    public OnceSequence(Sequence sequence) {
        super();
        this.source = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        Sequence andSet = (Sequence)this.source.getAndSet((Object)null);
        if (andSet != null) {
            return andSet.iterator();
        } else {
            Preconditions.throwIllegalState("This sequence can be consumed only once.");
            return null;
        }
    }
}
