// Stand-in for kotlin.sequences.GeneratorSequence: a seed and each next value computed from the
// previous one, ending at the first null; hands on to kotlin.sequences.SequencesKt.generateSequence.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class GeneratedSequence implements Sequence<Object> {
    private final Sequence<Object> sequence;

    public GeneratedSequence(Object seed, Function1<Object, Object> next) {
        this.sequence = SequencesKt.generateSequence(seed, next);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
