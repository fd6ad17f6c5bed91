// A four-argument function under an invented name: kotlin.jvm.functions.Function4 (the selection
// layout's per-item info builder: item, is-start, anchor offset, reversed).
package unnamed;

import kotlin.jvm.functions.Function4;

public interface ItemPredicate extends Function4<Object, Object, Object, Object, Object> {
    default Object test(Object item, Object isStart, int offset, boolean reversed) {
        return invoke(item, isStart, offset, reversed);
    }
}
