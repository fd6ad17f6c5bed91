// Holder handing on to kotlin.coroutines.jvm.internal.SuspendLambda under its scrambled name, with
// its methods under their scrambled names: o(completion, value) is create(value, completion) and
// r(result) is invokeSuspend(result). The coroutine machinery calls create/invokeSuspend; they hand
// on to o/r, which the subclasses give.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class vj4 extends SuspendLambda {
    public vj4(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /**
     * create(value, completion): a fresh instance of the lambda bound to completion. Like
     * SuspendLambda.create, lambdas that are never started by the coroutine machinery leave it out.
     */
    public Continuation<Object> o(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend(result): the state machine. */
    public abstract Object r(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) o((Continuation<Object>) completion, value);
    }

    @Override
    public Continuation<kotlin.Unit> create(Continuation<?> completion) {
        return (Continuation) o((Continuation<Object>) completion, null);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return r(result);
    }
}
