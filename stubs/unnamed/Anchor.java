// Stand-in for a lazy list's scroll anchor: the item key to keep in place.
package unnamed;

public final class Anchor {
    public final Object key;

    public Anchor(Object key) {
        this.key = key;
    }
}
