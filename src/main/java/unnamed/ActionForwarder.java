/*
 * Links a wait event to a suspended coroutine: any event resumes the held continuation with Unit,
 * and the event itself is ignored.
 */
package unnamed;

import kotlin.Unit;

public final class ActionForwarder implements WaitObserver {
	public final kotlinx.coroutines.CancellableContinuation continuation;
	
	public ActionForwarder(kotlinx.coroutines.CancellableContinuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void invoke(WaitEvent event) {
		continuation.resumeWith(Unit.INSTANCE);
	}
}
