// Stand-in for the API-30 helper that reads ActivityManager's recorded exit reasons of a package.
package unnamed;

import android.app.ActivityManager;

import java.util.List;

public final class ExitInfoReader {
    private ExitInfoReader() {
    }

    /** All exit reasons the platform kept for the package (any pid, no limit). */
    public static List getHistoricalExitInfos(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
