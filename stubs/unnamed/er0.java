// Holder handing on to kotlinx.coroutines.Dispatchers.IO under its scrambled name.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class er0 {
    public static final CoroutineDispatcher l = Dispatchers.getIO();

    private er0() {
    }
}
