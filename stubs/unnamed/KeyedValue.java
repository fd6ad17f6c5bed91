// Stand-in for Compose runtime's keyed slot wrapper (a remembered value stored with its key):
// value is the wrapped object.
package unnamed;

public final class KeyedValue {
    public final Object key;
    public final Object value;

    public KeyedValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
