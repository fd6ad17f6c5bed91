// Stand-in for Media3's MediaSessionStub.sendLibraryResult as a result handler: hands a library
// task's LibraryResult to the controller's callback (a failed task reports an unknown error).
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.Future;

public final class CallerMeasure implements ResultListener {
    public final CallerIdentity controller;
    public final int seq;
    public final byte kind;

    public CallerMeasure(CallerIdentity controller, int seq, byte kind) {
        this.controller = controller;
        this.seq = seq;
        this.kind = kind;
    }

    @Override
    public void accept(Object future) {
        LibraryResult<?> result;
        try {
            result = (LibraryResult<?>) ((Future<?>) future).get();
            Checks.requireNonNull(result, "LibraryResult must not be null");
        } catch (Exception e) {
            CollectionUtils.warn("MediaSessionStub", "Library operation failed", e);
            result = LibraryResult.ofError(-1);
        }
        ControllerCallback callback = controller.controllerCb;
        if (callback == null) return;
        try {
            callback.onLibraryResult(seq, result);
        } catch (RemoteException e) {
            CollectionUtils.warn("MediaSessionStub", "Failed to send result to browser " + controller, e);
        }
    }
}
