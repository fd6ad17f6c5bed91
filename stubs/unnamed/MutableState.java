// Stand-in for Compose's MutableState<T>: a State that can be written; writing it recomposes the
// compositions that read it.
package unnamed;

public interface MutableState<T> extends ValueState<T> {
    void setValue(T value);
}
