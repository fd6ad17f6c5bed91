// Stand-in for Guava's AbstractFuture.Listener: a listener and its executor, in a linked stack.
package unnamed;

import java.util.concurrent.Executor;

public final class Outcome {
    public static final Outcome TOMBSTONE = new Outcome(null, null);

    public final Runnable task;
    public final Executor executor;
    public Outcome next;

    public Outcome(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
