// kotlin.jvm.functions.Function1 under its scrambled name, its invoke(p1) named b(p1).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface kh1 extends Function1<Object, Object> {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
