// kotlin.coroutines.jvm.internal.SuspendLambda under another invented name: the same base as
// SuspendLambda (create(completion, value), invokeSuspend(result)).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
