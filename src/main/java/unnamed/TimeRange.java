/*
 * Holds an immutable pair of start and end values; UNSET gives both the same sentinel.
 */
package unnamed;

public final class TimeRange {

    public final long endUs;

    public final long startUs;

    public static final TimeRange UNSET = new TimeRange(-9223372036854775807L, -9223372036854775807L);

    public TimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
