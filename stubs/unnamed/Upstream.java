// Stand-in for a Compose State read by a derived value: getValue() gives the current value.
package unnamed;

public interface Upstream {
    Object getValue();
}
