// Stand-in for Compose's MutableState<T> as some callers name it.
package unnamed;

public interface StateCell<T> extends StateHolder<T> {
}
