// Stand-in for kotlin.sequences.FilteringSequence's iterator: looks ahead to the next value the
// predicate answers sendWhen for.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator implements Iterator<Object> {
    private final FilteredSequence owner;
    private final Iterator<?> source;
    private int state = -1; // -1 unknown, 0 done, 1 next value ready
    private Object nextValue;

    public FilteredIterator(FilteredSequence owner) {
        this.owner = owner;
        this.source = owner.sequence.iterator();
    }

    private void calcNext() {
        while (source.hasNext()) {
            Object value = source.next();
            if (Boolean.TRUE.equals(owner.predicate.invoke(value)) == owner.sendWhen) {
                nextValue = value;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) calcNext();
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) calcNext();
        if (state == 0) throw new NoSuchElementException();
        Object result = nextValue;
        nextValue = null;
        state = -1;
        return result;
    }
}
