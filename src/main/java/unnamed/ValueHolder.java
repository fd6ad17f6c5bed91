/*
 * Observable source whose current value can be read directly.
 */
package unnamed;

public interface ValueHolder extends ObservableSource {
    Object getValue();
}
