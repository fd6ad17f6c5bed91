// Holder handing on to kotlin.collections.MapsKt (mapCapacity, toMap copy).
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class Maps {
    private Maps() {
    }

    public static int checkCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
