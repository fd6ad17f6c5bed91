// Stand-in for Media3's MediaControllerImplBase.RemoteSessionTask: a call a controller makes on its
// session's binder (ItemsReceiver), numbered by a sequence number for the reply.
package unnamed;

import android.os.RemoteException;

public interface ItemCallback {
    void dispatchItems(ItemsReceiver receiver, int seq) throws RemoteException;
}
