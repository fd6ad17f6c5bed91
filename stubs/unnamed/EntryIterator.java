// Stand-in for Guava's ImmutableMultimap entry iterator: each key paired with each of its values.
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator extends ReadOnlyIterator {
    private final Iterator keys;
    private Object currentKey;
    private Iterator values = Collections.emptyIterator();

    public EntryIterator(IndexedMultimap multimap) {
        this.keys = multimap.asMap().entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        while (!values.hasNext()) {
            if (!keys.hasNext()) {
                return false;
            }
            Map.Entry entry = (Map.Entry) keys.next();
            currentKey = entry.getKey();
            values = ((Collection) entry.getValue()).iterator();
        }
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return new AbstractMap.SimpleImmutableEntry(currentKey, values.next());
    }
}
