// Stand-in for Media3's MediaSessionStub.sendSessionResult: hands a session result to the
// controller's callback; a controller that is gone gets nothing.
package unnamed;

import android.os.RemoteException;

import androidx.media3.session.SessionResult;

public final class SessionDispatch {
    private SessionDispatch() {}

    public static void dispatchResult(SessionRecord session, CallerIdentity controller, int seq, SessionResult result) {
        ControllerCallback callback = session.controllers.callbackOf(controller);
        if (callback == null) return;
        try {
            callback.onSessionResult(seq, result);
        } catch (RemoteException e) {
            CollectionUtils.warn("MediaSessionStub", "Failed to send result to controller " + controller, e);
        }
    }
}
