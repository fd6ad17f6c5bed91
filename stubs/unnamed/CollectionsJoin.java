// Holder handing on to kotlin.collections.CollectionsKt (plus, take, takeLast, drop, first,
// firstOrNull, lastOrNull, single, sortedWith, joinToString, toSet, toList, toMutableList, contains).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionsJoin {
    private CollectionsJoin() {
    }

    public static <T> List<T> plus(Iterable<? extends T> first, Iterable<? extends T> second) {
        if (first instanceof Collection) {
            return CollectionsKt.plus((Collection<T>) first, (Iterable<T>) second);
        }
        return CollectionsKt.plus((Iterable<T>) first, (Iterable<T>) second);
    }

    public static <T> List<T> take(Iterable<T> iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    public static <T> List<T> takeLast(int count, List<T> list) {
        return CollectionsKt.takeLast(list, count);
    }

    public static <T> List<T> drop(Iterable<T> iterable, int count) {
        return CollectionsKt.drop(iterable, count);
    }

    public static <T> T first(Iterable<T> iterable) {
        return CollectionsKt.first(iterable);
    }

    public static <T> T firstOrNull(Iterable<T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T lastOrNull(List<T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> T single(Iterable<T> iterable) {
        return CollectionsKt.single(iterable);
    }

    public static <T> List<T> sortedWith(Iterable<T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * joinToString$default: mask bits 1..5 leave separator, prefix, postfix, limit, truncated and
     * transform at their defaults (", ", "", "", -1, "...", null).
     */
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        // Bits 8 and 16 are ignored here, so limit and truncated always stay -1 and "...", unlike
        // Kotlin's joinToString$default, which lets a caller whose mask leaves those bits clear
        // pass its own limit and truncation text.
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static <T> List<T> toList(Iterable<T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** A List copy, for iterating while the source changes. */
    public static <T> List<T> copyOf(Iterable<T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> ArrayList<T> toMutableList(Collection<T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    public static <T> boolean containsElement(Iterable<T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }
}
