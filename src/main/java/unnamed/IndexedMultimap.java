/*
 * Read-only multimap whose keys and value lists live in an IndexedBackingMap, with the total entry
 * count fixed at construction. Lookups go straight to the backing map, values and entries are
 * served through view objects built on this multimap, and put always throws.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class IndexedMultimap extends AbstractMultimap implements Serializable {
    public final transient IndexedBackingMap backingMap;
    public final transient int size;

    public IndexedMultimap(IndexedBackingMap backingMap, int size) {
        super(0);
        this.backingMap = backingMap;
        this.size = size;
    }

    @Override
    public Map createBackingMap() {
        return asMap();
    }

    public BackingMap asMap() {
        return this.backingMap;
    }

    @Override
    public final boolean put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsEntry(Object key) {
        // A null key is answered false without asking the superclass.
        return key != null && super.containsEntry(key);
    }

    @Override
    public final Collection createValues() {
        return new ValuesCollection(this);
    }

    @Override
    public final Iterator createEntryIterator() {
        return new EntryIterator(this);
    }

    @Override
    public final Collection get(Object key) {
        // A missing key yields the shared EmptyValues instance instead of null, so the caller can
        // iterate the result directly.
        ValueList orElse = (ValueList) this.backingMap.get(key);
        if (orElse == null) {
            ValueFactory factory = ValueList.FACTORY;
            orElse = EmptyValues.INSTANCE;
        }
        return orElse;
    }

    @Override
    public final Set keySet() {
        // The key-set view is built on first use and cached in the backing map's keySet field, so
        // later calls reuse it.
        IndexedBackingMap backingMap = this.backingMap;
        KeySetView keySet = backingMap.keySet;
        if (keySet == null) {
            keySet = backingMap.createKeySet();
            backingMap.keySet = keySet;
        }
        return keySet;
    }

    @Override
    public final Collection getEntries() {
        return (EntrySet) super.getEntries();
    }

    @Override
    public final int size() {
        // Returns the count given at construction. It is not recomputed from the backing map.
        return this.size;
    }
}
