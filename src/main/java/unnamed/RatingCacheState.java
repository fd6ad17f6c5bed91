/*
 * Value object pairing a zone string with a rating id; two states are equal only when both parts
 * match.
 */
package unnamed;

public final class RatingCacheState {
    public final int ratingId;
    public final String zone;

    public RatingCacheState(String zone, int ratingId) {
        // Rejects a null zone with a NullPointerException.
        zone.getClass();
        this.ratingId = ratingId;
        this.zone = zone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RatingCacheState)) return false;
        RatingCacheState state = (RatingCacheState) other;
        if (this.ratingId != state.ratingId) return false;
        if (!ObjectUtils.equal(this.zone, state.zone)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. For example, id 2 adds 62 to the zone's hash, so equal states
        // hash the same.
        return this.zone.hashCode() + Integer.hashCode(this.ratingId) * 31;
    }

    @Override
    public final String toString() {
        return "RatingCacheState(id=" + this.ratingId + ", zone=" + this.zone + ")";
    }
}
