// Stand-in for Media3's Util as the first commit calls it: its log tag, the ms/us conversions
// (C.TIME_UNSET and end-of-source pass unchanged) and postOrRun.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Clock {
    public static final String TAG = "Util";
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;

    private Clock() {
    }

    public static long msToUs(long timeMs) {
        return (timeMs == TIME_UNSET || timeMs == TIME_END_OF_SOURCE) ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return (timeUs == TIME_UNSET || timeUs == TIME_END_OF_SOURCE) ? timeUs : timeUs / 1000;
    }

    /** Runs the task at once when already on the handler's thread, else posts it there. */
    public static boolean dispatch(Handler handler, Runnable runnable) {
        if (!handler.getLooper().getThread().isAlive()) return false;
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
