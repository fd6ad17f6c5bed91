// Holder handing on to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), the marker
// a suspend function returns when it suspends.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
