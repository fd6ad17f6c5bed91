// kotlin.jvm.functions.Function2 under its scrambled name, its invoke(p1, p2) named g(p1, p2).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface yh1 extends Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
