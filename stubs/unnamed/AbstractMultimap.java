// Stand-in for Guava's AbstractMultimap: the views of a multimap, built once from what the
// subclass creates.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap {
    private transient Collection entries;
    private transient Collection values;
    private transient Map asMap;

    protected AbstractMultimap(int unused) {
    }

    public abstract Map createBackingMap();

    public abstract boolean put(Object key, Object value);

    public abstract Collection createValues();

    public abstract Iterator createEntryIterator();

    public abstract Collection get(Object key);

    public abstract Set keySet();

    public abstract int size();

    /** True when key has at least one value. */
    public boolean containsEntry(Object key) {
        // This checks only whether the key is present, while Guava's containsEntry(key, value)
        // holds only when that key is paired with that value.
        Map map = asMap;
        if (map == null) {
            map = createBackingMap();
            asMap = map;
        }
        return map.containsKey(key);
    }

    public Collection getEntries() {
        Collection result = entries;
        if (result == null) {
            result = new EntrySet(this);
            entries = result;
        }
        return result;
    }

    public Collection values() {
        Collection result = values;
        if (result == null) {
            result = createValues();
            values = result;
        }
        return result;
    }
}
