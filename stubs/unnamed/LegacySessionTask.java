// Stand-in for Media3's MediaSessionLegacyStub.SessionTask: work done for a platform-session
// controller once its command is allowed.
package unnamed;

import android.os.RemoteException;

public interface LegacySessionTask {
    void onEventsChanged(CallerIdentity controller) throws RemoteException;
}
