/*
 * Holds a ValueKey together with an arbitrary value, both fixed at construction.
 */
package unnamed;

public final class Pair2 {

    public final ValueKey key;
    public final Object value;

    public Pair2(ValueKey valueKey, Object obj) {
        this.key = valueKey;
        this.value = obj;
    }
}
