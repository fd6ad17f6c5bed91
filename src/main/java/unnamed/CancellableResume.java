/*
 * Cancellation handler that always reports itself inactive and, on cancel, hands the cause
 * straight to the wrapped callback.
 */
package unnamed;

public final class CancellableResume extends CancelHandler {

    public final AudioSupportCheck continuation;

    public CancellableResume(AudioSupportCheck continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean getIsActive() {
        return false;
    }

    @Override
    public final void onCancel(Throwable cause) {
        continuation.invoke(cause);
    }
}
