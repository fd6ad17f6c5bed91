/*
 * Holds a payload and version; a copies both from another instance under the u20.y lock, while b
 * makes a new instance with the given id and current payload.
 */
package unnamed;

public final class LockedSnapshot extends mg4 {
    public xc3 payload;
    public int version;

    public LockedSnapshot(long id, xc3 initialPayload) {
        super(id);
        payload = initialPayload;
    }

    @Override
    public final void a(mg4 other) {
        other.getClass();
        LockedSnapshot lockedSnapshot = (LockedSnapshot) other;
        // Both fields change in one locked step, so readers holding this lock never see a mixed
        // pair.
        synchronized (u20.y) {
            payload = lockedSnapshot.payload;
            version = lockedSnapshot.version;
        }
    }

    @Override
    public final mg4 b(long id) {
        return new LockedSnapshot(id, payload);
    }
}
