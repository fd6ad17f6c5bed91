// Stand-in for kotlinx-coroutines-android's HandlerContext as Java reads it: the main-thread
// dispatcher and source of delays, with its immediate twin as a field. Hands on to the real
// HandlerDispatcher.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;

/**
 * Every call goes on unchanged to the wrapped HandlerDispatcher. The immediate twin is this same
 * object when the delegate's immediate is the delegate itself; otherwise it is a second wrapper.
 */
public final class AndroidDispatcher extends MainCoroutineDispatcher implements Delay {
    public final HandlerDispatcher delegate;
    public final AndroidDispatcher immediate;

    public AndroidDispatcher(HandlerDispatcher delegate) {
        this.delegate = delegate;
        HandlerDispatcher direct = delegate.getImmediate();
        this.immediate = direct == delegate ? this : new AndroidDispatcher(direct);
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return immediate;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return delegate.delay(time, continuation);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        delegate.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return delegate.invokeOnTimeout(timeMillis, block, context);
    }
}
