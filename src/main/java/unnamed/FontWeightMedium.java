/*
 * Value type for weight 500: all instances are equal, hash as the int 500 and print that value.
 */
package unnamed;

public final class FontWeightMedium {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FontWeightMedium;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(500);
    }

    @Override
    public final String toString() {
        return "FontWeight(value=500)";
    }
}
