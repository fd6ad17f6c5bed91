// Stand-in for the executor Media3's MediaSessionLegacyStub hands its future callbacks to
// (Util.postOrRun on the session's application thread): runs a task at once on that thread, else
// posts it there.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ErrorCallback implements Executor {
    public final PlayerSession session;
    public final byte kind;

    public ErrorCallback(PlayerSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        SessionImpl impl = session.delegate;
        Looper looper = impl != null ? impl.applicationLooper : Looper.getMainLooper();
        // Media3's postOrRun drops the task when the looper's thread is dead; there is no such
        // check here.
        if (Looper.myLooper() == looper) {
            task.run();
        } else {
            new Handler(looper).post(task);
        }
    }
}
