// Holder handing on to kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(parent = null).
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class HelperKt {
    private HelperKt() {
    }

    public static CompletableDeferred newDeferred() {
        return CompletableDeferredKt.CompletableDeferred(null);
    }
}
