// Stand-in for Guava's TrustedListenableFutureTask: a future that runs one job (a Callable or an
// AsyncCall) and completes with its result.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class ListenableTask extends FutureBase implements RunnableFuture {
    private volatile InterruptibleJob job;

    public ListenableTask(Callable callable) {
        this.job = new SwitchableFuture(this, callable);
    }

    public ListenableTask(AsyncCall call) {
        this.job = new SwitchableFuture(this, call);
    }

    @Override
    public void run() {
        InterruptibleJob localJob = job;
        if (localJob != null) {
            localJob.run();
        }
        this.job = null;
    }

    @Override
    protected void afterDone() {
        // Cancelling with interruption never interrupts a running job here, unlike Guava, whose
        // afterDone calls interruptTask first.
        this.job = null;
    }
}
