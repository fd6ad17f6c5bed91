// Holder handing on to kotlin.jvm.internal.Intrinsics (areEqual, compare,
// throwUninitializedPropertyAccessException) and kotlin.collections.CollectionsKt.emptyList.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectUtils {
    /** kotlin.collections.emptyList(). */
    public static final List EMPTY = CollectionsKt.emptyList();
    /** Marker of a removed slot in a sparse array. */
    public static final Object DELETED = new Object();

    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void failUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Compose UI geometry's Rect.roundToIntRect: each edge rounded to whole pixels.
    public static RectBounds toBounds(Rect2 rect) {
        return new RectBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
