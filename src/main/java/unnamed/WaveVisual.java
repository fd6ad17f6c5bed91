/*
 * Holds a start time, a duration and an origin, and compares, hashes and prints all three fields;
 * origin is compared by reference. The hash starts from the hash of startedAt times 31,
 * HashUtil.addHash then folds in durationMs, and the hash of origin is added last, so origin must
 * not be null when hashing.
 */
package unnamed;

public final class WaveVisual {
    public final long startedAt;
    public final long durationMs;
    public final Origin origin;

    public WaveVisual(
            long startedAt, long durationMs, Origin origin) {
        this.startedAt = startedAt;
        this.durationMs = durationMs;
        this.origin = origin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WaveVisual) {
                WaveVisual other = (WaveVisual) o;
                if (this.startedAt == other.startedAt
                        && this.durationMs == other.durationMs
                        && this.origin == other.origin) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash =
                HashUtil.addHash(
                        Long.hashCode(this.startedAt) * 31, 31, this.durationMs);
        return this.origin.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return HashUtil.newBuilder("WaveVisual(startedAt=", this.startedAt, ", durationMs=")
                .append(this.durationMs)
                .append(", origin=")
                .append(this.origin)
                .append(")")
                .toString();
    }
}
