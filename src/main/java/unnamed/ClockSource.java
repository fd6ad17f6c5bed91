/*
 * Each compute returns SystemClock.elapsedRealtime boxed as a Long, milliseconds since boot that
 * keep counting while the device sleeps.
 */
package unnamed;

import android.os.SystemClock;

/** A clock for play tracking: kind 18 reads the elapsed realtime in ms. */
public final class ClockSource implements Computation {
    public final byte kind;

    public ClockSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object compute() {
        return SystemClock.elapsedRealtime();
    }
}
