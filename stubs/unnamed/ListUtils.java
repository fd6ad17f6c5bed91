// Holder handing on to kotlin.collections.CollectionsKt (plus, toList).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    /** first + second. */
    public static <T> List<T> merge(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsJoin.plus(first, second);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList((Iterable<T>) iterable);
    }
}
