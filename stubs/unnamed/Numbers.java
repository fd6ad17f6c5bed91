// Holder of value-class equality for packed longs (Compose's IntSize/Offset equals-impl0).
package unnamed;

public final class Numbers {
    private Numbers() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
