// Stand-in for kotlin.sequences.FilteringSequence: the values of a sequence for which the
// predicate answers sendWhen (kind 1: true, kind 0: false).
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteredSequence implements Sequence<Object> {
    final Sequence<?> sequence;
    final Function1 predicate;
    final boolean sendWhen;

    public FilteredSequence(Sequence<?> sequence, Function1 predicate, byte kind) {
        this.sequence = sequence;
        this.predicate = predicate;
        this.sendWhen = kind != 0;
    }

    @Override
    public Iterator<Object> iterator() {
        return new FilteredIterator(this);
    }
}
