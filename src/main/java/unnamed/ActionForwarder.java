package unnamed;

public final class ActionForwarder implements WaitObserver {
	public final PendingContinuation continuation;
	
	public ActionForwarder(PendingContinuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void invoke(WaitEvent event) {
		continuation.resume(UnitValue.INSTANCE);
	}
}
