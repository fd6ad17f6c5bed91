// Holder handing on to kotlin.comparisons.compareByDescending(selector): orders by the selector's
// value, largest first (kind 14).
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class ComparatorBlocks implements Comparator<Object> {
    public final Function1<Object, Comparable<?>> selector;
    public final int kind;

    public ComparatorBlocks(Function1<Object, Comparable<?>> selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(selector.invoke(b), selector.invoke(a));
    }
}
