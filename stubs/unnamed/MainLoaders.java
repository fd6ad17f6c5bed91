// Holder handing on to kotlinx.coroutines' MainDispatcherLoader: the main-thread dispatcher over the
// main looper, or null when none can be made (no main looper).
package unnamed;

import android.os.Looper;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class MainLoaders {
    public static final AndroidDispatcher dispatcher = load();

    private MainLoaders() {
    }

    private static AndroidDispatcher load() {
        try {
            Looper main = Looper.getMainLooper();
            if (main == null) {
                return null;
            }
            return new AndroidDispatcher(HandlerDispatcherKt.from(HandlerDispatcherKt.asHandler(main, true), "Main"));
        } catch (RuntimeException | LinkageError e) {
            // Null on failure; kotlinx.coroutines substitutes a dispatcher that throws when used.
            return null;
        }
    }
}
