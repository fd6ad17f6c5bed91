/*
 * Keeps an immutable rating for one track, split into a day bucket and a night bucket, each with a
 * signed vote sum and a weight sum, plus a count and the newest timestamp seen. update folds one
 * DecayInput into a new instance and leaves the receiver untouched. It weights the input
 * exponentially by its timestamp and picks the bucket from the local time of day in the given
 * zone. equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import java.util.TimeZone;

public final class CachedRating {
    public final long trackId;
    public final double dayVotes;
    public final double dayWeight;
    public final double nightVotes;
    public final double nightWeight;
    public final int total;
    public final long lastPlayed;

    public CachedRating(long l) {
        this(l, 0.0, 0.0, 0.0, 0.0, 0, 0L);
    }

    public CachedRating(long l, double d, double d2, double d3, double d4, int n, long l2) {
        this.trackId = l;
        this.dayVotes = d;
        this.dayWeight = d2;
        this.nightVotes = d3;
        this.nightWeight = d4;
        this.total = n;
        this.lastPlayed = l2;
    }

    public final CachedRating update(DecayInput decayInput, TimeZone timeZone) {
        long l = decayInput.timestamp;
        int n = decayInput.kind;
        // Later votes weigh exponentially more than earlier ones
        double d = n == 0 || n == 1 ? Math.exp((l - 1.5778368E12) / 7.478931091968387E9) : 0.0;
        // Kind 0 adds the weight as a positive vote and kind 1 as a negative one; for example,
        // kind 1 with weight 2.0 gives −2.0. Any other kind gives weight and vote 0.0, so it only
        // moves lastPlayed.
        double d2 = n == 0 ? d : (n == 1 ? -d : 0.0);
        // Daytime runs from 06:00 to 18:00 in the given time zone
        boolean bl = 21600000L <= Math.floorMod((long)(timeZone.getOffset(l) + l), (long)86400000L) && Math.floorMod((long)(timeZone.getOffset(l) + l), (long)86400000L) < 64800000L;
        double d3 = bl ? d2 : 0.0;
        double d4 = this.dayVotes + d3;
        double d5 = bl ? d : 0.0;
        double d6 = this.dayWeight + d5;
        double d7 = bl ? 0.0 : d2;
        double d8 = this.nightVotes + d7;
        double d9 = bl ? 0.0 : d;
        double d10 = this.nightWeight + d9;
        // Only kind 0 raises total, so total counts positive votes rather than every input.
        int n2 = n == 0 ? 1 : 0;
        int n3 = this.total + n2;
        // Taking the max keeps lastPlayed from moving backward when an older input is folded in
        // after a newer one.
        long l2 = Math.max(this.lastPlayed, l);
        return new CachedRating(this.trackId, d4, d6, d8, d10, n3, l2);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CachedRating)) {
            return false;
        }
        CachedRating cachedRating = (CachedRating)object;
        if (this.trackId != cachedRating.trackId) {
            return false;
        }
        if (Double.compare(this.dayVotes, cachedRating.dayVotes) != 0) {
            return false;
        }
        if (Double.compare(this.dayWeight, cachedRating.dayWeight) != 0) {
            return false;
        }
        if (Double.compare(this.nightVotes, cachedRating.nightVotes) != 0) {
            return false;
        }
        if (Double.compare(this.nightWeight, cachedRating.nightWeight) != 0) {
            return false;
        }
        if (this.total != cachedRating.total) {
            return false;
        }
        return this.lastPlayed == cachedRating.lastPlayed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.lastPlayed) + HashUtil.combineInt(this.total, (Double.hashCode(this.nightWeight) + (Double.hashCode(this.nightVotes) + (Double.hashCode(this.dayWeight) + (Double.hashCode(this.dayVotes) + Long.hashCode(this.trackId) * 31) * 31) * 31) * 31) * 31, 31);
    }

    @Override
    public final String toString() {
        long l = this.trackId;
        double d = this.dayVotes;
        double d2 = this.dayWeight;
        double d3 = this.nightVotes;
        double d4 = this.nightWeight;
        int n = this.total;
        long l2 = this.lastPlayed;
        StringBuilder stringBuilder = HashUtil.builderOf("CachedRating(trackId=", l, ", dayVotes=");
        stringBuilder.append(d);
        stringBuilder.append(", dayWeight=");
        stringBuilder.append(d2);
        stringBuilder.append(", nightVotes=");
        stringBuilder.append(d3);
        stringBuilder.append(", nightWeight=");
        stringBuilder.append(d4);
        stringBuilder.append(", total=");
        stringBuilder.append(n);
        stringBuilder.append(", lastPlayed=");
        stringBuilder.append(l2);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
