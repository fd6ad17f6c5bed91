// Stand-in for Media3's MediaSessionStub.sendSessionResult as a result handler: hands a session
// task's SessionResult to the controller's callback (cancelled: 1, not supported: -6, else -1).
package unnamed;

import android.os.RemoteException;

import androidx.media3.session.SessionResult;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class SessionMeasure implements ResultListener {
    public final SearchSession session;
    public final CallerIdentity controller;
    public final int seq;
    public final byte kind;

    public SessionMeasure(SearchSession session, CallerIdentity controller, int seq, byte kind) {
        this.session = session;
        this.controller = controller;
        this.seq = seq;
        this.kind = kind;
    }

    @Override
    public void accept(Object future) {
        SessionResult result;
        try {
            result = (SessionResult) ((Future<?>) future).get();
            Checks.requireNonNull(result, "SessionResult must not be null");
        } catch (CancellationException e) {
            result = new SessionResult(SessionResult.RESULT_INFO_SKIPPED);
        } catch (Exception e) {
            result = new SessionResult(e.getCause() instanceof UnsupportedOperationException
                    ? SessionResult.RESULT_ERROR_NOT_SUPPORTED : SessionResult.RESULT_ERROR_UNKNOWN);
        }
        ControllerCallback callback = controller.controllerCb;
        if (callback == null) return;
        try {
            callback.onSessionResult(seq, result);
        } catch (RemoteException e) {
            CollectionUtils.warn("MediaSessionStub", "Failed to send result to controller " + controller, e);
        }
    }
}
