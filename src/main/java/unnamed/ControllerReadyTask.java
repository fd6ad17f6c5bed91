/*
 * A Runnable for a completed controller future: it reads the result, drops a cancellation quietly,
 * logs a failed connection and publishes the controller only while the activity still holds this
 * same future.
 */
package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.Futures;

import dev.bones.player.MainActivity;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * MainActivity's listener on its controller future: once connected, the controller becomes the
 * activity's connection state, unless onStop has let go of that future meanwhile.
 */
public final class ControllerReadyTask implements Runnable {
    public final MainActivity activity;
    public final ControllerFuture future;
    public final byte kind;

    public ControllerReadyTask(MainActivity activity, ControllerFuture future, byte kind) {
        this.activity = activity;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        QueueState controller;
        try {
            // getDone never blocks; it throws IllegalStateException when the future is not done,
            // so this task must run only once the future has completed.
            controller = Futures.getDone(future);
        } catch (CancellationException e) {
            return;
        } catch (ExecutionException e) {
            Log.w("MainActivity", "Controller connection failed", e.getCause());
            return;
        }
        // An identity check: a future replaced or cleared after this task was queued no longer
        // matches, so a stale controller is not published.
        if (activity.controller != future) return;
        activity.connectionState.setValue(controller);
    }
}
