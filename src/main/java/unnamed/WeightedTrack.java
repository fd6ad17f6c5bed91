/*
 * Immutable pair of a play count and a track id, with getSongId and getPlayCount as accessors and
 * value equality over both fields.
 */
package unnamed;

/** A track and how often it was played (a row of the play-count queries). */
public final class WeightedTrack {
    public final int count;
    public final long trackId;

    public WeightedTrack(int count, long trackId) {
        this.count = count;
        this.trackId = trackId;
    }

    public long getSongId() {
        return trackId;
    }

    public int getPlayCount() {
        return count;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightedTrack && ((WeightedTrack) other).count == count
                && ((WeightedTrack) other).trackId == trackId;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the count's hash plus the id's hash, covering the same two fields
        // equals compares. The same track with a different count is a different value.
        return Integer.hashCode(count) * 31 + Long.hashCode(trackId);
    }

    @Override
    public String toString() {
        return "WeightedTrack(count=" + count + ", trackId=" + trackId + ")";
    }
}
