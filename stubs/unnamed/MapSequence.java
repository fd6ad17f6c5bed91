// Stand-in for the stdlib's FilteringSequence (Sequence.filter / filterNot): keeps the elements
// for which predicate returns sendWhen (1 = true: filter, 0 = false: filterNot).
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MapSequence implements Sequence {
    public final Sequence sequence;
    public final Function1 predicate;
    public final byte sendWhen;

    public MapSequence(Sequence sequence, Function1 predicate, byte sendWhen) {
        this.sequence = sequence;
        this.predicate = predicate;
        this.sendWhen = sendWhen;
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator(this);
    }

    boolean keeps(Object element) {
        return Boolean.TRUE.equals(predicate.invoke(element)) == (sendWhen != 0);
    }
}
