// Stand-in for Guava's ImmutableMultimap.values() view: every value of every key, in order.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class ValuesCollection extends AbstractCollection {
    private final IndexedMultimap multimap;

    public ValuesCollection(IndexedMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = multimap.createEntryIterator();
        return new ReadOnlyIterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }
        };
    }

    @Override
    public int size() {
        return multimap.size();
    }
}
