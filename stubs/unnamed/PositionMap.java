// Stand-in for androidx.collection's MutableLongObjectMap: a map from long keys to values.
package unnamed;

import java.util.LinkedHashMap;

public final class PositionMap {
    private final LinkedHashMap<Long, Object> entries;

    public PositionMap() {
        this(6);
    }

    /**
     * A negative capacity becomes 1 here, where androidx.collection's map rejects it with
     * IllegalArgumentException.
     */
    public PositionMap(int initialCapacity) {
        entries = new LinkedHashMap<>(Math.max(initialCapacity, 1));
    }

    public void put(long key, Object value) {
        entries.put(key, value);
    }

    public Object get(long key) {
        return entries.get(key);
    }

    public boolean containsKey(long key) {
        return entries.containsKey(key);
    }

    public int getSize() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }
}
