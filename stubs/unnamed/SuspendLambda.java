// Holder handing on to kotlin.coroutines.jvm.internal.SuspendLambda, for subclasses that give
// create(completion, value) with the arguments the other way round: the coroutine machinery's
// create(value, completion) hands on to it.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }
}
