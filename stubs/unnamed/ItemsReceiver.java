// Stand-in for Media3's IMediaSession as a controller's addMediaItems task calls it
// (addMediaItemsWithIndex): the controller's stub, the sequence number, the insert index and the items.
package unnamed;

import android.os.RemoteException;

public interface ItemsReceiver {
    void send(SessionId controller, int seq, int index, ItemsResult items) throws RemoteException;
}
