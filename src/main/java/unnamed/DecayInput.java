/*
 * Carries one track's play event from the play history into the rating cache as an immutable
 * value. Equality and hashing cover all three fields, so two events match only when track, time
 * and kind are all equal. That lets the cache use events as map keys or deduplicate them.
 */
package unnamed;

/** One play event as the rating cache reads it: which track, when, and its kind (0 play, 1 skip). */
public final class DecayInput {
    public final long trackId;
    public final long timestamp;
    public final int kind;

    public DecayInput(long trackId, long timestamp, int kind) {
        this.trackId = trackId;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DecayInput)) return false;
        DecayInput that = (DecayInput) other;
        return trackId == that.trackId && timestamp == that.timestamp && kind == that.kind;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiply-by-31 chain, so equal events always
        // hash alike, as equals requires.
        return (Long.hashCode(trackId) * 31 + Long.hashCode(timestamp)) * 31 + kind;
    }

    @Override
    public String toString() {
        return "DecayInput(trackId=" + trackId + ", timestamp=" + timestamp + ", kind=" + kind + ")";
    }
}
