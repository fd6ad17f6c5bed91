// Stand-in for Compose runtime's SnapshotStateMap (mutableStateMapOf): a map whose changes the
// compositions observe.
package unnamed;

import java.util.LinkedHashMap;

public final class MutableMapWrapper extends LinkedHashMap<Object, Object> {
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
        Composer.stateChanged(this);
        return previous;
    }

    @Override
    public Object remove(Object key) {
        Object previous = super.remove(key);
        Composer.stateChanged(this);
        return previous;
    }
}
