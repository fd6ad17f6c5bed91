// Stand-in for Media3's Util.getCurrentOrMainLooper and Util.postOrRun.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperUtils {
    private LooperUtils() {
    }

    public static Looper currentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** Runs at once when already on the handler's thread, else posts; false if the post failed. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (!handler.getLooper().getThread().isAlive()) return false;
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
