// Holder handing on to kotlin.collections.CollectionsKt (sortedWith, take, first, firstOrNull,
// plus, toSet, joinToString, filterNotNull, addAll, contains).
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtil {
    private ListUtil() {
    }

    public static <T> List<T> sortedWith(Iterable<T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> take(Iterable<T> iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    /**
     * Same result as take(iterable, count) with the arguments swapped; CollectionsKt.take only has
     * the iterable-first order.
     */
    public static <T> List<T> take(int count, Iterable<T> iterable) {
        return CollectionsKt.take(iterable, count);
    }

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> plus(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsJoin.plus(first, second);
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static <T> List<T> filterNotNull(Iterable<T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** destination.addAll(elements) for the elements of an Iterable. */
    public static <T> boolean addAllTo(Iterable<? extends T> elements, Collection<? super T> destination) {
        // CollectionsKt.addAll takes the destination first, as its receiver; this method takes it
        // second.
        return CollectionsKt.addAll(destination, elements);
    }

    public static <T> boolean contains(Iterable<T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** joinToString with the default mask of CollectionsJoin.joinToString. */
    public static String join(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsJoin.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
