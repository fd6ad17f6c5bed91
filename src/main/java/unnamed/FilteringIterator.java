/*
 * Lazily filters a source iterator, either with a `Filter` predicate or by keeping only the
 * elements of one set that the other set contains. `hasNext` looks ahead and buffers the next
 * accepted element in `nextItem`. The integer `state` records whether an element is buffered,
 * whether the source is exhausted, or whether nothing has been fetched since the last `next`.
 * `next` hands out the buffered element and clears the buffer.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends ReadOnlyIterator {
    public Object nextItem;
    public Object predicate;
    /**
     * The code writes 2 when nothing is buffered, 1 when `nextItem` holds an accepted element, 3
     * once the source is exhausted, and 4 while a look-ahead is in progress.
     */
    public int state;
    public byte kind;
    public Iterator source;

    /**
     * Iterates the intersection's `first` collection and accepts only elements that `second`
     * contains.
     */
    public FilteringIterator(SetIntersection intersection) {
        this.state = 2;
        this.kind = (byte) 1;
        this.predicate = intersection;
        this.source = intersection.first.iterator();
    }

    public FilteringIterator(Iterator it, Filter filter) {
        this.state = 2;
        this.kind = (byte) 0;
        this.source = it;
        this.predicate = filter;
    }

    public FilteringIterator() {
        this.state = 2;
    }

    @Override
    public final boolean hasNext() {
        // The look-ahead branch sets state 4 before calling into the source or predicate, so a
        // re-entrant `hasNext` from that code fails this check.
        StateChecks.checkState(this.state != 4);
        switch (TextUtil.ordinalOf(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                byte b = this.kind;
                Object found = null;
                Object next = this.predicate;
                Iterator it = this.source;
                switch (b) {
                    case 0:
                        while (true) {
                            if (it.hasNext()) {
                                Object next2 = it.next();
                                if (((Filter) next).apply(next2)) {
                                    found = next2;
                                    break;
                                }
                            } else {
                                this.state = 3;
                                break;
                            }
                        }
                        break;
                    default:
                        while (true) {
                            if (it.hasNext()) {
                                Object next3 = it.next();
                                if (((SetIntersection) next).second.contains(next3)) {
                                    found = next3;
                                    break;
                                }
                            } else {
                                this.state = 3;
                                break;
                            }
                        }
                        break;
                }
                // On exhaustion `found` is still null, so the buffer is cleared rather than left
                // holding a stale element.
                this.nextItem = found;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Going back to state 2 makes the following `hasNext` fetch a fresh element. Nulling
            // `nextItem` stops the iterator from holding on to the returned element.
            this.state = 2;
            Object obj = this.nextItem;
            this.nextItem = null;
            return obj;
        }
        Errors.noSuchElement();
        return null;
    }
}
