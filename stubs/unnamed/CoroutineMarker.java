// Holder handing on to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED().
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}
