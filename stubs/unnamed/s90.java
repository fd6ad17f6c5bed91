// Holder handing on to kotlin.collections.CollectionsKt under its scrambled name and member names:
// Z0 toSet, T0 takeLast (count first), N0 plus, z0 drop, S0 take, R0 sortedWith.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class s90 {
    private s90() {
    }

    public static <T> Set<T> Z0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet((Iterable<T>) iterable);
    }

    public static <T> List<T> T0(int count, List<? extends T> list) {
        return CollectionsKt.takeLast((List<T>) list, count);
    }

    public static <T> List<T> N0(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsJoin.plus(first, second);
    }

    public static <T> List<T> z0(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.drop((Iterable<T>) iterable, count);
    }

    public static <T> List<T> S0(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.take((Iterable<T>) iterable, count);
    }

    public static <T> List<T> R0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith((Iterable<T>) iterable, comparator);
    }
}
