// Stand-in for Guava's Multimap.entries() view: every key-value pair of a multimap.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class EntrySet extends AbstractCollection {
    public final AbstractMultimap multimap;

    public EntrySet(AbstractMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        return multimap.createEntryIterator();
    }

    @Override
    public int size() {
        return multimap.size();
    }
}
