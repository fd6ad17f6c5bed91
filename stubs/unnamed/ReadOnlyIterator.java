// Stand-in for Guava's UnmodifiableIterator: an iterator whose remove() is refused.
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
