/*
 * Broadcasts InteractionEvent values through a shared flow that EventFlows.create builds with
 * DROP_OLDEST overflow, offering both a suspending emit and a non-suspending tryEmit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SharedEventBus {
    public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow = EventFlows.create(16,1,OverflowMode.DROP_OLDEST);


    public final Object emit(InteractionEvent event, kotlin.coroutines.Continuation continuation) {
        Object l = this.eventFlow.emit(event, continuation);
        // Passes the COROUTINE_SUSPENDED marker back unchanged when emit suspends, and otherwise
        // reports completion as Unit.
        return l == CoroutineSingletons.COROUTINE_SUSPENDED ? l : Unit.INSTANCE;
    }


    public final void tryEmit(InteractionEvent event) {
        // The boolean result of tryEmit is discarded, so the caller cannot tell whether the event
        // was accepted.
        this.eventFlow.tryEmit(event);
    }
}
