// kotlin.coroutines.jvm.internal.RestrictedSuspendLambda (a suspend lambda with a restricted
// receiver, arity 2) under an invented name and the code's member shapes: create(completion, value)
// and invokeSuspend(result). Built on CoroutineFrame like SuspendLambda.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class RestrictedCoroutineLambda extends SuspendLambda {
    public RestrictedCoroutineLambda(Continuation completion) {
        // Any completion is accepted here; Kotlin requires its context to be
        // EmptyCoroutineContext.
        super(2, completion);
    }
}
