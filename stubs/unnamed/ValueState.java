// Stand-in for Compose's State<T>: a value that compositions read.
package unnamed;

public interface ValueState<T> {
    T getValue();
}
