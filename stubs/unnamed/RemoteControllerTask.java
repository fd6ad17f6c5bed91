// Stand-in for Media3's MediaSessionImpl.RemoteControllerTask: a call the session makes on one
// controller's callback, numbered by a sequence number.
package unnamed;

import android.os.RemoteException;

public interface RemoteControllerTask {
    void sendResult(ControllerCallback controller, int seq) throws RemoteException;
}
