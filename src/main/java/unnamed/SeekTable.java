/*
 * A seek map built from parallel arrays of positions and millisecond times. It answers lookups in
 * both directions by linear interpolation between neighbouring entries. getSeekPoints maps a
 * clamped time to a position, and getTimeUs maps a position back to a time. Both give a single
 * point, not a bracketing pair.
 */
package unnamed;

import android.util.Pair;

public final class SeekTable implements SeekSource {

    public final long[] positions;

    public final long[] timesMs;

    public final long durationUs;

    public SeekTable(long durationUs, long[] positions, long[] timesMs) {
        this.positions = positions;
        this.timesMs = timesMs;
        // When durationUs equals -9223372036854775807, the duration falls back to the last time
        // entry converted to microseconds. In that case timesMs must not be empty.
        this.durationUs = durationUs == -9223372036854775807L ? MediaUtil.msToUs(timesMs[timesMs.length - 1]) : durationUs;
    }

    // Linear interpolation of ys at x between the two nearest entries of xs.
    public static Pair<Long, Long> interpolate(long x, long[] xs, long[] ys) {
        long resultY;
        long resultX;
        double fraction;
        // The entry found by the floor search and the entry after it bound the interpolation.
        int index = MediaUtil.binarySearchFloor(xs, x, true);
        long x0 = xs[index];
        long y0 = ys[index];
        int nextIndex = index + 1;
        // At the last entry nothing is extrapolated. The entry itself is returned, with its own x
        // and not the x that was asked for.
        if (nextIndex == xs.length) {
            resultX = x0;
            resultY = y0;
        } else {
            long x1 = xs[nextIndex];
            long y1 = ys[nextIndex];
            if (x1 == x0) {
                fraction = 0.0d;
            } else {
                // For example, xs {0, 100}, ys {0, 5000} and x 30 give fraction 0.3 and y 1500.
                // Two equal xs use fraction 0, which avoids dividing by zero.
                fraction = ((double) (((double) x) - ((double) x0))) / ((double) (x1 - x0));
            }
            // The interpolated offset is truncated to a long before y0 is added.
            resultY = ((long) (fraction * ((double) (y1 - y0)))) + y0;
            resultX = x;
        }
        return Pair.create(Long.valueOf(resultX), Long.valueOf(resultY));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // The time is clamped to 0..durationUs and converted to milliseconds before the lookup.
        Pair<Long, Long> pair = interpolate(MediaUtil.usToMs(MediaUtil.constrainLong(timeUs, 0L, this.durationUs)), this.timesMs, this.positions);
        SeekPoint point = new SeekPoint(MediaUtil.msToUs(pair.first.longValue()), pair.second.longValue());
        // The same point serves as both seek points.
        return new SeekPoints(point, point);
    }

    @Override
    public final long getStartTimeUs() {
        return -1L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getTimeUs(long position) {
        return MediaUtil.msToUs(interpolate(position, this.positions, this.timesMs).second.longValue());
    }

    @Override
    public final int getAverageBitrate() {
        return -2147483647;
    }
}
