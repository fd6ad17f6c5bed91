// Holder handing on to kotlin.collections (CollectionsKt.listOf, ArraysKt.asList/toList,
// SetsKt.setOf, CollectionsKt.collectionSizeOrDefault, throwIndexOverflow/throwCountOverflow),
// kotlinx.coroutines.BuildersKt.runBlocking and Media3's Log.w (android.util.Log.w).
// Compose helpers under the same name are added by their owner.
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> Set<T> asSet(T[] elements) {
        return SetsKt.setOf(elements);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /**
     * kotlinx.coroutines.runBlocking(context, block). As a Kotlin call it declares no checked
     * exception (callers such as ArtworkProvider don't catch one); an interrupt still propagates.
     */
    public static <T> T runBlocking(CoroutineContext context, Function2 block) {
        try {
            return (T) BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw CollectionUtils.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }

    /** Media3 Log.w(tag, message, throwable). */
    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logMessage(String tag, String message) {
        Log.w(tag, message);
    }

    // Compose UI's Modifier.paint(painter, colorFilter), which some callers reach here (compose).
    public static Modifier paint(UiModifier modifier, Painter painter, ColorFilterHolder colorFilter) {
        return ModifierElement.chain(modifier, "paint", painter, colorFilter);
    }

    // Compose UI's materializeModifier, reached here by some callers (compose): see ModifierMaterializer.
    public static Modifier materialize(Composer composer, UiModifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    // Compose foundation's animatedSelectionMagnifier(center, platformMagnifier) as its callers reach it:
    // the modifier that the platform-magnifier lambda chains onto the given one.
    public static UiModifier withElement(UiModifier modifier, kotlin.jvm.functions.Function1<Object, Object> platformMagnifier) {
        // Nothing is animated here and no centre is taken: the lambda gets the modifier, while
        // Compose hands it a function giving the animated magnifier centre.
        return (UiModifier) platformMagnifier.invoke(modifier);
    }

    /** Compose UI's DragAndDropEvent.positionInRoot. */
    public static long wrap(Scope event) {
        return event.positionInRoot;
    }
}
