/*
 * Mutable long paired with a timestamp: withTimestamp makes a new holder with the same value, and
 * copyFrom takes the value of another TimestampedLong.
 */
package unnamed;

public final class TimestampedLong extends TimestampedBase {
    public long value;

    public TimestampedLong(long timestamp, long initialValue) {
        super(timestamp);
        this.value = initialValue;
    }

    @Override
    public final TimestampedBase withTimestamp(long newTimestamp) {
        return new TimestampedLong(newTimestamp, this.value);
    }

    @Override
    public final void copyFrom(TimestampedBase other) {
        this.value = ((TimestampedLong) other).value;
    }
}
