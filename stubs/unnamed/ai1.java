// kotlin.jvm.functions.Function4 under its scrambled name, its invoke(p1, p2, p3, p4) named n(...).
package unnamed;

import kotlin.jvm.functions.Function4;

public interface ai1 extends Function4<Object, Object, Object, Object, Object> {
    Object n(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return n(p1, p2, p3, p4);
    }
}
