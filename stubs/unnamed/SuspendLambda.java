// kotlin.coroutines.jvm.internal.SuspendLambda under the code's own member shapes:
// create(completion, value) (arguments the other way round from the stdlib's) and
// invokeSuspend(result). Built on CoroutineFrame (the stand-in for the stdlib's internal continuation
// base); the lambda runs when invoked as a function with its continuation last, as the coroutine
// machinery invokes suspend lambdas that are not the stdlib's own. Also named SuspendingLambda and
// CoroutineLambda (FunctionAliases.kt).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends CoroutineFrame {
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    /** The lambda's arity (its function interface comes from the subclass). */
    public int getArity() {
        return arity;
    }

    /** create(value, completion) of the stdlib: a fresh instance bound to completion. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    protected final Object step(Object result) {
        return invokeSuspend(result);
    }
}
