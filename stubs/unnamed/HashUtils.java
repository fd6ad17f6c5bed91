// A step of a Kotlin generated hashCode: (acc + value.hashCode()) * multiplier.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    /**
     * A null value throws here, whereas Kotlin's data-class hashCode counts null as 0.
     */
    public static int mix(int acc, int multiplier, Object value) {
        return (acc + value.hashCode()) * multiplier;
    }
}
