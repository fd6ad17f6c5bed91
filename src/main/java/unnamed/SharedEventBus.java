package unnamed;

public final class SharedEventBus {
    public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow = EventFlows.create(16,1,OverflowMode.DROP_OLDEST);


    public final Object emit(InteractionEvent event, kotlin.coroutines.Continuation continuation) {
        Object l = this.eventFlow.emit(event, continuation);
        // Hands the suspension marker back so the caller suspends; otherwise returns Unit.
        return l == SuspendState.COROUTINE_SUSPENDED ? l : UnitResult.INSTANCE;
    }


    public final void tryEmit(InteractionEvent event) {
        this.eventFlow.tryEmit(event);
    }
}
