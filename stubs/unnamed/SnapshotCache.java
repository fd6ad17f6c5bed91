// A cache of values by key over its store (the default of a composition local): get answers the
// stored value, or makes and stores it.
package unnamed;

public final class SnapshotCache {
    public final SnapshotStore store;

    public SnapshotCache(SnapshotStore store) {
        this.store = store;
    }

    public Object get(Object key, kotlin.jvm.functions.Function0<Object> create) {
        Object value = store.values.get(key);
        if (value == null) {
            value = create.invoke();
            store.values.put(key, value);
        }
        return value;
    }
}
