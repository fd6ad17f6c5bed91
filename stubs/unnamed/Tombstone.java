// Holder of androidx.collection's DELETED marker for removed slots of the sparse arrays.
package unnamed;

public final class Tombstone {
    public static final Object DELETED = new Object();

    private Tombstone() {
    }
}
