// Stand-in for Media3's MediaControllerHolder: the future MediaController.Builder.buildAsync returns.
// It completes with the controller once the controller is handed over (ControllerConnectTask) and
// the session accepted it; a rejection fails it, and cancelling it releases the controller.
package unnamed;

import android.os.Looper;

import com.google.common.util.concurrent.AbstractFuture;

public final class ControllerFuture extends AbstractFuture<QueueState> {
    public final Looper applicationLooper;
    private QueueState controller;
    private boolean accepted;

    public ControllerFuture(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    public void setController(QueueState controller) {
        boolean ready;
        synchronized (this) {
            this.controller = controller;
            ready = accepted;
        }
        if (isCancelled()) {
            controller.release();
        } else if (ready) {
            set(controller);
        }
    }

    void onAccepted() {
        QueueState ready;
        synchronized (this) {
            accepted = true;
            ready = controller;
        }
        if (ready != null) set(ready);
    }

    void onRejected() {
        setException(new SecurityException("Session rejected the connection request."));
    }

    @Override
    protected void afterDone() {
        QueueState current;
        synchronized (this) {
            current = controller;
        }
        if (isCancelled() && current != null) current.release();
    }
}
