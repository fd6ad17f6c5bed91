// Stand-in for Compose runtime's StateFlow.collectAsState(context): a remembered state that starts
// at the flow's value and is fed by a LaunchedEffect collecting the flow.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

public final class StateCollectors {
    private StateCollectors() {
    }

    /** defaults bit 2: the context was left at its default (EmptyCoroutineContext). */
    @SuppressWarnings("unchecked")
    public static MutableFlag collectAsState(final StateFlow flow, Object context, Composer composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == CompositionKeys.EMPTY) {
            remembered = new MutableValue(flow.getValue());
            composer.updateRememberedValue(remembered);
        }
        final MutableValue state = (MutableValue) remembered;
        // context only keys the effect; the flow is not collected in it, unlike Compose's
        // collectAsState.
        composer.launchedEffect(new Object[] {flow, (defaults & 2) != 0 ? null : context},
                (scope, continuation) -> flow.collect(new ForwardingCollector(state, 1), (Continuation) continuation));
        return state;
    }
}
