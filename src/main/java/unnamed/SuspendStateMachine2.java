/*
 * Resumption step: stores the resumed value, sets the sign bit of label and runs
 * SuspendTask.execute again with this continuation, then tells its caller it has suspended.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendStateMachine2 extends Continuation2 {

  public int label;
  public Object result;

  public SuspendStateMachine2(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    SuspendTask.execute(null, null, this);
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
