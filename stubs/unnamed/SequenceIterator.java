// Stand-in for the stdlib's FilteringSequence iterator: walks the source sequence and yields the
// elements the filtering sequence keeps.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator {
    private final MapSequence sequence;
    private final Iterator source;
    private Object nextItem;
    private int state = -1; // -1 unknown, 0 done, 1 has next

    public SequenceIterator(MapSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.sequence.iterator();
    }

    private void calcNext() {
        while (source.hasNext()) {
            Object item = source.next();
            if (sequence.keeps(item)) {
                nextItem = item;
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
        Object result = nextItem;
        nextItem = null;
        state = -1;
        return result;
    }
}
