// Compose runtime's StateRecord under a scrambled name: a state's value as of one snapshot id,
// chained to older records; a = assign (copy the value of another record), b = create (a new
// record for a snapshot id).
package unnamed;

public abstract class mg4 {
    public long snapshotId;
    public mg4 next;

    public mg4(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void a(mg4 other);

    public abstract mg4 b(long snapshotId);
}
