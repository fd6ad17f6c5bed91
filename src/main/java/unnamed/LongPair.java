/*
 * An immutable pair of longs with value equality and a hash that combines the two with a factor of
 * 31.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LongPair) {
            LongPair otherLongPair = (LongPair) other;
            // The first field is compared through LongEquality.equal, while the second uses plain
            // ==.
            return LongEquality.equal(this.first, otherLongPair.first) && this.second == otherLongPair.second;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.first) * 31) + Long.hashCode(this.second);
    }

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
