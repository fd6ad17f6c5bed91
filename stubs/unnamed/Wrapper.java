// Stand-in for a Compose State wrapping a value: getValue() gives it.
package unnamed;

public interface Wrapper {
    Object getValue();
}
