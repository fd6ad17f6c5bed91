// Holder handing on to kotlinx.coroutines.Dispatchers.Default under its scrambled name.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class aw0 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private aw0() {
    }
}
