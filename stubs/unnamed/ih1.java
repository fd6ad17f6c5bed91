// kotlin.jvm.functions.Function0 under its scrambled name, its invoke() named a().
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ih1 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
