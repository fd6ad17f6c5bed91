// Holder handing on to kotlin.collections.MapsKt (toMap of pairs, mapCapacity, getValue); the pairs
// are MediaIdPair, the code's kotlin.Pair.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    /** pairs.toMap(): later pairs win, in first-seen key order. */
    public static Map toMap(Iterable<?> pairs) {
        // Always a LinkedHashMap; the stdlib gives empty or singleton maps for small inputs.
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : pairs) {
            MediaIdPair pair = (MediaIdPair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> V getValue(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }
}
