// Holder handing on to kotlin.collections.CollectionsKt (collectionSizeOrDefault, toSet).
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
