// Stand-in for Compose runtime's SnapshotStateMap (mutableStateMapOf): a map whose changes the
// compositions observe.
package unnamed;

import java.util.LinkedHashMap;

public final class MutableMapWrapper extends LinkedHashMap<Object, Object> {
    /** The map's state record: modCount counts the writes, so iterators can tell outside changes. */
    public static final class Record {
        public int modCount;
    }

    private final Record state = new Record();

    public Record getState() {
        return state;
    }

    @Override
    public Object get(Object key) {
        Composer.recordRead(this);
        return super.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        Composer.recordRead(this);
        return super.containsKey(key);
    }

    @Override
    public Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        state.modCount++;
        Composer.stateChanged(this);
        return previous;
    }

    @Override
    public Object remove(Object key) {
        Object previous = super.remove(key);
        state.modCount++;
        Composer.stateChanged(this);
        return previous;
    }
}
