/*
 * Immutable long wrapper fit for use as a hash key: equals compares only the value, hashCode
 * agrees with Long.hashCode, and toString prints the bare number, for example 42 for new
 * LongBox(42).
 */
package unnamed;

/** A boxed long value, equal by value. */
public final class LongBox {
    public final long value;

    public LongBox(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongBox && ((LongBox) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
