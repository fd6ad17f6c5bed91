// Stand-in for the stdlib's FlatteningSequence (Sequence.flatten / flatMap): each element of the
// source goes through transformer, and iterator turns the result into the iterator whose elements
// are yielded in turn.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilterSequence implements Sequence {
    public final Sequence sequence;
    public final Function1 transformer;
    public final Function1 iterator;

    public FilterSequence(Sequence sequence, Function1 transformer, Function1 iterator) {
        this.sequence = sequence;
        this.transformer = transformer;
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        final Iterator outer = sequence.iterator();
        return new Iterator() {
            private Iterator inner;

            @Override
            public boolean hasNext() {
                while (inner == null || !inner.hasNext()) {
                    if (!outer.hasNext()) return false;
                    inner = (Iterator) iterator.invoke(transformer.invoke(outer.next()));
                }
                return true;
            }

            @Override
            public Object next() {
                if (!hasNext()) throw new NoSuchElementException();
                return inner.next();
            }
        };
    }
}
