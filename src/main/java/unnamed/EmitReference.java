/*
 * Wraps `FlowCollector.emit` as a three-argument function taking the collector, the value and the
 * continuation, so emitting can be passed around as a function value.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class EmitReference extends FunctionReferenceImpl implements ThreeArgFunction {
    public static final EmitReference INSTANCE = new EmitReference(3, kotlinx.coroutines.flow.FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector emitter = (kotlinx.coroutines.flow.FlowCollector) obj;
        Continuation continuation = (Continuation) obj3;
        // Returns whatever `emit` returns, which for a suspending call may be the coroutine
        // suspension marker rather than a real result.
        return emitter.emit(obj2, continuation);
    }
}
