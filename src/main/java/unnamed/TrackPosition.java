/*
 * Immutable value type with field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

/** Where playback of a track stopped (a row of track_positions). */
public final class TrackPosition {
    public final long trackId;
    public final long positionMs;
    public final long updatedAt;

    public TrackPosition(long trackId, long positionMs, long updatedAt) {
        this.trackId = trackId;
        this.positionMs = positionMs;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TrackPosition)) return false;
        TrackPosition that = (TrackPosition) other;
        return trackId == that.trackId && positionMs == that.positionMs && updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        // Combines the three long hashes with the usual multiply-by-31 fold in field order, so
        // equal positions hash equally.
        return (Long.hashCode(trackId) * 31 + Long.hashCode(positionMs)) * 31 + Long.hashCode(updatedAt);
    }

    @Override
    public String toString() {
        // The output looks like TrackPosition(trackId=7, positionMs=1500, updatedAt=0).
        return "TrackPosition(trackId=" + trackId + ", positionMs=" + positionMs + ", updatedAt=" + updatedAt + ")";
    }
}
