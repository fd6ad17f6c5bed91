// Stand-in for the storage of kotlin.collections.builders.MapBuilder (the stdlib's buildMap
// backing, whose fields are private there): keys and values in parallel arrays (values made on the
// first write), a modification count for fail-fast views, and the read-only flag set by build().
package unnamed;

public final class MapBuilder {
    public Object[] keys;
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public MapBuilder(int initialCapacity) {
        if (initialCapacity < 0) {
            Preconditions.throwIllegalArgument("capacity must be non-negative.");
        }
        // Only keys are allocated; the stdlib builder also sizes its presence and hash arrays.
        this.keys = new Object[initialCapacity];
    }

    /** Throws UnsupportedOperationException once the map was built. */
    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
