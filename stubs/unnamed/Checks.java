// Holder of small checks under one invented name. Hands on to kotlin.ResultKt.throwOnFailure,
// kotlin.ranges.RangesKt (until, coerceIn), Guava's com.google.common.base.Preconditions
// (checkArgument, checkState, checkNotNull, checkPositionIndex(es); the Media3 Assertions forms) and
// kotlinx.coroutines.internal.SystemPropsKt.systemProp. Other meanings of Checks in the code
// (Compose helpers) are added by their owners.
package unnamed;

import com.google.common.base.Preconditions;

import kotlin.ResultKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class Checks {
    /** Cache slot of Compose Material's Icons.Outlined.ThumbDown, built once by its caller (compose). */
    public static ImageVector thumbDown;

    private Checks() {
    }

    /** Result.throwOnFailure() on a coroutine's resume value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** from until to. */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    /** AndroidX savedstate's read { getSavedState(key) }: the bundle under key, which must be there. */
    public static android.os.Bundle readBundle(String key, android.os.Bundle bundle) {
        android.os.Bundle value = bundle.getBundle(key);
        if (value == null) throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
        return value;
    }

    public static <T> T requireNonNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static int checkPositionIndex(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    /** kotlinx.coroutines' systemProp(name, default) with the min/max left at their defaults (mask 12). */
    public static int systemProp(int defaultValue, int mask, String propertyName) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, 1, Integer.MAX_VALUE);
    }

    /** throw IllegalStateException(message), as Kotlin's error(message). */
    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Compose runtime's rememberUpdatedState(value): the remembered state, set to value each pass. */
    public static RememberedState remember(Object value, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == CompositionKeys.EMPTY) {
            remembered = new RememberedState(value);
            composer.updateRememberedValue(remembered);
        }
        RememberedState state = (RememberedState) remembered;
        state.setValue(value);
        return state;
    }
}
