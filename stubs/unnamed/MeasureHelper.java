// Stand-in for Media3's MediaSessionStub.handleSessionTaskWhenReady: runs a session task and, once
// its future is done, hands the future to the result handler (unless the session was released).
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

public final class MeasureHelper {
    private MeasureHelper() {}

    public static Object measureWith(SearchSession session, CallerIdentity controller, int seq, LayoutMeasurer task, ResultListener handler) {
        if (session.session.isReleased()) {
            return Futures.immediateFuture(null);
        }
        ListenableFuture<?> future = (ListenableFuture<?>) task.execute(session, controller, seq);
        SettableFuture<Void> done = SettableFuture.create();
        future.addListener(() -> {
            if (session.session.isReleased()) {
                done.set(null);
                return;
            }
            try {
                handler.accept(future);
                done.set(null);
            } catch (Throwable t) {
                done.setException(t);
            }
        }, MoreExecutors.directExecutor());
        return done;
    }
}
