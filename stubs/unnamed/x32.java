// Holder handing on to kotlin.ResultKt.throwOnFailure (Y) and kotlin.ranges.RangesKt.coerceIn (t),
// under their scrambled names.
package unnamed;

import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

public final class x32 {
    private x32() {
    }

    /** Result.throwOnFailure(). */
    public static void Y(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** coerceIn(min, max). */
    public static float t(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
