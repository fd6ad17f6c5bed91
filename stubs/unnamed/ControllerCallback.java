// Stand-in for Media3's MediaSession.ControllerCb: what a session tells one controller (session and
// library results, children changes of a subscribed parent, search results).
package unnamed;

import android.os.RemoteException;

import androidx.media3.session.SessionResult;

public interface ControllerCallback {
    default void onSessionResult(int seq, SessionResult result) throws RemoteException {}

    default void onLibraryResult(int seq, LibraryResult<?> result) throws RemoteException {}

    /** onChildrenChanged: a subscribed parent's children changed (itemCount children now). */
    default void notifyAccepted(int seq, int itemCount, String parentId) throws RemoteException {}

    /** onSearchResultChanged: a search the controller made has itemCount results now. */
    default void notifyResult(int seq, String query, int itemCount, Payload2 params) throws RemoteException {}
}
