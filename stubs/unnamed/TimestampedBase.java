// Stand-in for Compose runtime's snapshot StateRecord: a value record of a state object stamped with
// the snapshot id it was written in (timestamp), chained to older records; withTimestamp is
// create(snapshotId) and copyFrom is assign(record).
package unnamed;

public abstract class TimestampedBase {
    public long timestamp;
    public TimestampedBase next;

    public TimestampedBase(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract TimestampedBase withTimestamp(long newTimestamp);

    public abstract void copyFrom(TimestampedBase other);
}
