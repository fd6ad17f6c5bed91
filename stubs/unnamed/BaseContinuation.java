// Holder handing on to kotlin.coroutines.jvm.internal.ContinuationImpl (the base of a suspend
// function's state machine: invokeSuspend(result) runs it, resumeWith(result) re-enters it).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
