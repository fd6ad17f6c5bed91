// Holder handing on to kotlin.LazyKt.lazy (a synchronized Lazy): the value is built on first
// getValue() and then reused.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<?> initializer) {
        @SuppressWarnings("unchecked")
        Function0<Object> init = (Function0<Object>) initializer;
        this.lazy = LazyKt.lazy(init);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
