// Holder of kotlin.coroutines context keys: DISPATCHER is ContinuationInterceptor.Key (the key under
// which a coroutine context holds its dispatcher).
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    public static final CoroutineContext.Key<ContinuationInterceptor> DISPATCHER = ContinuationInterceptor.Key;

    private ContextKeys() {
    }
}
