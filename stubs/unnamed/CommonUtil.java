// Holder handing on to kotlin.ResultKt.throwOnFailure, kotlin.ranges.RangesKt.until and Guava's
// Preconditions.checkArgument (the Media3 Assertions form: message first).
package unnamed;

import com.google.common.base.Preconditions;

import kotlin.ResultKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static void checkArgument(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }
}
