/*
 * Wraps an Android Handler as an Executor; start() spins up a named HandlerThread and binds the
 * handler to its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/** The audio thread bit-perfect work runs on: a handler thread and an executor posting to it. */
public final class TaskExecutor implements Executor {
    public final Object handler;

    public TaskExecutor(Handler handler) {
        this.handler = handler;
    }

    public static TaskExecutor start(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new TaskExecutor(new Handler(thread.getLooper()));
    }

    /**
     * Commands are posted to the looper's queue, so they run one by one on that thread, in the
     * order they were submitted.
     */
    @Override
    public void execute(Runnable command) {
        ((Handler) handler).post(command);
    }
}
