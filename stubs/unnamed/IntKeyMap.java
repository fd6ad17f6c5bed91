// Stand-in for androidx.collection's MutableIntObjectMap: int keys to objects.
package unnamed;

import java.util.HashMap;

public final class IntKeyMap {
    private final HashMap map = new HashMap();

    public void put(int key, Object value) {
        map.put(key, value);
    }

    public Object get(int key) {
        return map.get(key);
    }
}
