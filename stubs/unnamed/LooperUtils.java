// Stand-in for Media3's Util.getCurrentOrMainLooper (its postOrRun is MediaUtil.dispatch).
package unnamed;

import android.os.Looper;

public final class LooperUtils {
    private LooperUtils() {
    }

    public static Looper currentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
