// Stand-in for the entry that Compose runtime's SnapshotStateMap entry iterator hands out: the key
// and value of the iterator's current entry; setValue writes through to the map.
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryWrapper implements Map.Entry, MutableEntryMarker {
    public final MapIterator iterator;
    public final Object key;
    public Object value;

    public MapEntryWrapper(MapIterator iterator) {
        this.iterator = iterator;
        this.key = iterator.previousEntry.getKey();
        this.value = iterator.previousEntry.getValue();
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        MutableMapWrapper map = iterator.map;
        if (map.getState().modCount != iterator.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object old = value;
        map.put(key, newValue);
        value = newValue;
        iterator.expectedModCount = map.getState().modCount;
        return old;
    }
}
