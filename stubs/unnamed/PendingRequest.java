// Stand-in for a request that is waiting to be served (Coil's request delegate, AndroidX's
// pending request): callers await its completion.
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class PendingRequest {
    public final CompletableDeferred completion = CompletableDeferredKt.CompletableDeferred(null);
}
