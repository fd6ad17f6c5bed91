// Stand-in for the dispatcher Coil uses for fetch, decode and transform when none is set:
// kotlinx.coroutines' Unconfined behaviour, running the block in the caller's thread.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageDispatchers extends CoroutineDispatcher {
    public static final ImageDispatchers UNCONFINED = new ImageDispatchers();

    private ImageDispatchers() {
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return false;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Runs the block; kotlinx.coroutines' Unconfined throws here except under yield.
        block.run();
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
