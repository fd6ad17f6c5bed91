// Stand-in for Compose's PersistentCompositionLocalMap: the CompositionLocal values provided at a
// point of the composition, falling back to the enclosing scope and then the local's default.
package unnamed;

import java.util.HashMap;

public class CompositionLocalMap implements LocalMap, LocalValues {
    final CompositionLocalMap parent;
    final HashMap<Object, Object> values = new HashMap<>();

    public CompositionLocalMap(CompositionLocalMap parent) {
        this.parent = parent;
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }

    public boolean contains(Object key) {
        for (CompositionLocalMap m = this; m != null; m = m.parent) {
            if (m.values.containsKey(key)) return true;
        }
        return false;
    }

    public Object get(Object key, Composer composer) {
        for (CompositionLocalMap m = this; m != null; m = m.parent) {
            if (m.values.containsKey(key)) {
                return m.values.get(key);
            }
        }
        if (key instanceof CompositionLocal) return ((CompositionLocal) key).defaultValue(composer);
        return null;
    }
}
