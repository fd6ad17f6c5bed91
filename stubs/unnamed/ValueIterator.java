// Stand-in for kotlinx.collections.immutable's PersistentHashMapValuesIterator: walks the root
// node with the first of its path segments.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ValueIterator implements Iterator {
    private final Segment[] path;

    public ValueIterator(Table root, Segment[] path) {
        this.path = path;
        path[0].reset(root.buffer, root.buffer.length, 0);
    }

    @Override
    public boolean hasNext() {
        return path[0].hasNextKey();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return path[0].next();
    }
}
