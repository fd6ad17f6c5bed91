// Stand-in for the channel through which Coil's load hands its result to the target.
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class ResultChannel {
    public final CompletableDeferred result = CompletableDeferredKt.CompletableDeferred(null);
}
