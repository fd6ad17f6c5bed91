// Stand-in for the listener of ListenableFuture.await (WorkManager's ToContinuation; kind 16 of
// its merged runnables): when the future completes it resumes the continuation with the value, the
// cause of the failure, or cancels it when the future was cancelled.
package unnamed;

import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;

public final class ResumeListener implements Runnable {
    private final FutureHolder holder;
    private final SuspendHandle continuation;
    private final byte kind;

    public ResumeListener(FutureHolder holder, SuspendHandle continuation, byte kind) {
        this.holder = holder;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (holder.future.isCancelled()) {
            continuation.cancel(null);
            return;
        }
        try {
            continuation.resumeWith(PendingFuture.getResult(holder));
        } catch (ExecutionException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            continuation.resumeWith(ResultKt.createFailure(cause));
        }
    }
}
