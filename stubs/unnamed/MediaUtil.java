// Stand-in for Media3's Util: its log tag, time conversions, postOrRun, clamping, searching and PCM checks.
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;

public final class MediaUtil {
    public static final String TAG = "Util";
    /** Device description, as Media3's Util.DEVICE_DEBUG_INFO. */
    public static final String INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
    public static final String PREFIX = Build.MANUFACTURER;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private MediaUtil() {}

    /** Milliseconds to microseconds; unset and end-of-source markers pass through. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000L;
    }

    public static long constrainLong(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int constrainInt(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Index of the last element at or below value (the first of equal elements); with stayInBounds
     * a value below the first element gives 0 instead of -1.
     */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        // There is no inclusive flag: a match always gives the first equal element's index, as
        // Media3's binarySearchFloor does with inclusive true.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index > 0 && array[index - 1] == value) index--;
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** PCM encodings: 8-bit (3), 16-bit (2), 16-bit big endian (268435456), 24-bit (21, 1342177280), 32-bit (22, 1610612736), float (4). */
    public static boolean isLinearPcm(int encoding) {
        return encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 21
                || encoding == 1342177280 || encoding == 22 || encoding == 1610612736 || encoding == 4;
    }

    public static long sampleCountToDurationUs(long sampleRate, long sampleCount) {
        // Multiplies before dividing, unlike Media3, which scales the count with
        // scaleLargeTimestamp so that very large counts stay in range.
        return sampleCount * 1000000L / sampleRate;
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
