// Stand-in for Compose UI's Modifier: an ordered chain of elements; then() appends another chain.
package unnamed;

public interface UiModifier {
    default Modifier then(UiModifier other) {
        return CombinedModifier.of(this, other);
    }

    /** Folds the elements from the outermost in; returns the accumulated value. */
    default Object foldIn(Object initial, kotlin.jvm.functions.Function2<Object, Object, Object> operation) {
        return operation.invoke(initial, this);
    }

    default boolean any(kotlin.jvm.functions.Function1<Object, Object> predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this));
    }
}
