// Stand-in for Compose UI's Color as a boxed value (the value class Color(value: ULong) when
// it is passed as an object): the packed colour.
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        // Prints the packed value in hex, while Compose's Color prints its components and colour
        // space.
        return "Color(" + Long.toHexString(value) + ")";
    }
}
