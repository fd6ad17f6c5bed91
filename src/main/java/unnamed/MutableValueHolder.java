/*
 * Loadable that converts floats through a ValueSink delegate and runs loader work as a suspending
 * ScrollMutation. It owns a callback registry, a mutation guard and three observable boolean
 * states, all false at the start. Only loadingState is read here, through isLoading.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MutableValueHolder implements Loadable {
    public final ValueSink delegate;
    public final CallbackRegistry callbacks;
    public final MutationGuard buffer;

    public final MutableState loadingState;
    public final MutableState pendingState;
    public final MutableState flag;

    public MutableValueHolder(ValueSink delegate) {
        this.delegate = delegate;
        this.callbacks = new CallbackRegistry(this);
        this.buffer = new MutationGuard();
        Boolean initial = false;
        this.loadingState = MoreIcons.mutableStateOf(initial);
        this.pendingState = MoreIcons.mutableStateOf(initial);
        this.flag = MoreIcons.mutableStateOf(initial);
    }

    @Override
    public final boolean isLoading() {
        return ((Boolean) this.loadingState.getValue()).booleanValue();
    }

    @Override
    public final Object execute(MutationPriority loader, ComposableFunction block, Continuation continuation) {
        // Builds the mutation with branch code 13 and runs it in the caller's coroutine. A
        // suspended run returns COROUTINE_SUSPENDED so the caller resumes later; otherwise the
        // call completes with Unit.
        ScrollMutation task = new ScrollMutation(this, loader, block, null, (byte) 13);
        Object result = Coroutines.runSuspending(task, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float convert(float value) {
        // The delegate's result must be a Number; anything else throws ClassCastException.
        Object result = this.delegate.accept(value);
        return ((Number) result).floatValue();
    }
}
