// Stand-in for Compose's MutableState<T> as some callers name it.
package unnamed;

public interface MutableFlag<T> extends StateHolder<T> {
}
