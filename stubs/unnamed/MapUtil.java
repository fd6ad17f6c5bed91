// Holder handing on to kotlin.collections.MapsKt (getValue, mapCapacity).
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtil {
    private MapUtil() {
    }

    /** map.getValue(key): NoSuchElementException when the key is missing. */
    public static <K, V> V valueOr(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> V getValue(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
