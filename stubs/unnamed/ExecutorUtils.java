// Stand-in for AndroidX core's ContextCompat.getMainExecutor.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static Executor mainExecutor(Context context) {
        // Works on API 28 and up only, unlike ContextCompat.
        return context.getMainExecutor();
    }
}
