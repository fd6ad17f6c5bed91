// Holder handing on to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() under its
// scrambled name.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class yk0 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private yk0() {
    }
}
