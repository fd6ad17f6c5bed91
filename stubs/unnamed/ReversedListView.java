// Holder standing in for kotlin.collections' asReversed view (ReversedListReadOnly): a list read
// backwards, whose iterator walks the underlying list's ListIterator with previous().
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public final class ReversedListView extends AbstractList<Object> {
    final List<?> delegate;

    public ReversedListView(List<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return new ReversedIterator(delegate.listIterator(delegate.size()));
    }
}
