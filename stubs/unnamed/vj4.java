// kotlin.coroutines.jvm.internal.SuspendLambda under its scrambled name, with its members under their
// scrambled names: o(completion, value) is create(value, completion) and r(result) is
// invokeSuspend(result). Built on CoroutineFrame (the stand-in for the stdlib's internal continuation
// base); the lambda runs when invoked as a function with its continuation last, as the coroutine
// machinery invokes suspend lambdas that are not the stdlib's own.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

public abstract class vj4 extends CoroutineFrame implements FunctionBase<Object> {
    private final int arity;

    public vj4(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    /** create(value, completion): a fresh instance of the lambda bound to completion. */
    public Continuation o(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend(result): the state machine. */
    public abstract Object r(Object result);

    @Override
    protected final Object step(Object result) {
        return r(result);
    }
}
