// Holder handing on to kotlinx.coroutines' dispatchers: background is Dispatchers.IO, instance is
// kotlinx.coroutines.DefaultExecutor (the default source of delays).
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
    public static final Delay instance = DefaultExecutor.INSTANCE;

    private DispatcherHolder() {
    }
}
