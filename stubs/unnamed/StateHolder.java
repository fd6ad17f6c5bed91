// Stand-in for Compose's MutableState<T> as returned by mutableStateOf (MainActivity's counters).
package unnamed;

public interface StateHolder<T> extends MutableState<T> {
}
