// Holder handing on to kotlin.collections.CollectionsKt (toSet, chunked, last).
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionFunctions {
    private CollectionFunctions() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet((Iterable<T>) iterable);
    }

    public static <T> List<List<T>> chunked(Iterable<? extends T> iterable, int size) {
        return CollectionsKt.chunked((Iterable<T>) iterable, size);
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last((List<T>) list);
    }
}
