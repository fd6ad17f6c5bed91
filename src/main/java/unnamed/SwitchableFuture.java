/*
 * Runs one unit of work and copies its outcome into a `FutureBase`. Kind 0 applies an
 * `AsyncHandler` to its input and adopts the future that call returns. Kind 1 calls a `Callable`
 * and sets its plain value. Failures go to `setException` for both kinds, and `done` reflects the
 * target future's completion.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SwitchableFuture extends InterruptibleJob {
    public final byte kind;
    public final Object source;
    public final ListenableTask future;

    public SwitchableFuture(ListenableTask task, AsyncCall call) {
        super();
        this.kind = (byte) 0;
        this.future = task;
        this.source = call;
    }

    public SwitchableFuture(ListenableTask task, Callable callable) {
        super();
        this.kind = (byte) 1;
        this.future = task;
        // Calling `getClass` throws `NullPointerException` at construction if `callable` is null,
        // rather than later in `compute`.
        callable.getClass();
        this.source = callable;
    }

    @Override
    public final void fail(Throwable th) {
        switch (this.kind) {
            case 0:
                ((FutureBase) this.future).setException(th);
                return;
            default:
                ((FutureBase) this.future).setException(th);
                return;
        }
    }

    @Override
    public final void complete(Object obj) {
        switch (this.kind) {
            case 0:
                ((FutureBase) this.future).setFuture((ListenableResult) obj);
                return;
            default:
                ((FutureBase) this.future).set(obj);
                return;
        }
    }

    @Override
    public final boolean done() {
        switch (this.kind) {
            case 0:
                return ((FutureBase) this.future).isDone();
            default:
                return ((FutureBase) this.future).isDone();
        }
    }

    @Override
    public final Object compute() throws Exception {
        switch (this.kind) {
            case 0:
                AsyncCall call = (AsyncCall) this.source;
                // The handler is applied to the call's stored input; any exception it throws
                // propagates out of `compute`.
                return ((AsyncHandler) call.callable).apply((AsyncInput) call.input);
            default:
                return ((Callable) this.source).call();
        }
    }

    @Override
    public final String describe() {
        switch (this.kind) {
            case 0:
                return ((AsyncCall) this.source).toString();
            default:
                return ((Callable) this.source).toString();
        }
    }
}
