// Holder handing on to kotlin.coroutines.jvm.internal.RestrictedSuspendLambda (a suspend lambda with
// a restricted receiver, arity 2), for subclasses that give create(completion, value) with the
// arguments the other way round: the coroutine machinery's create(value, completion) hands on to it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;

public abstract class RestrictedCoroutineLambda extends RestrictedSuspendLambda {
    public RestrictedCoroutineLambda(Continuation<Object> completion) {
        super(2, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }
}
