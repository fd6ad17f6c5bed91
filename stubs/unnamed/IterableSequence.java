// Stand-in for the stdlib's asSequence wrappers: kind 1 is Iterable.asSequence(), kind 0
// Array.asSequence() (sequenceOf(...)). Each iteration starts a new iterator of the source.
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence {
    public final Object source;
    public final byte kind;

    public IterableSequence(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        if (kind == 0) {
            return Arrays.asList((Object[]) source).iterator();
        }
        return ((Iterable) source).iterator();
    }
}
