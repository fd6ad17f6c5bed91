/*
 * Holds a result code and two untyped objects and serves several callback interfaces. Each method
 * casts owner and payload to the types it expects, so the object must be built with arguments that
 * fit whichever method is called. opcode is used only in sendResult, where 2 registers a
 * controller and any other value forwards a result. The constructor that takes a resultCode and
 * two Handle values fixes opcode at 0, while the other two constructors take opcode as an
 * argument.
 */
package unnamed;

import android.os.RemoteException;

import androidx.media3.session.SessionResult;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SessionCallbackAdapter implements ItemCallback, ResultListener, RemoteControllerTask, ValueDispatcher {
    public final byte opcode;
    public final int resultCode;
    public final Object owner;
    public final Object payload;

    public SessionCallbackAdapter(final int resultCode, final Handle owner, final Handle payload) {
        this.opcode = 0;
        this.resultCode = resultCode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void dispatchItems(final ItemsReceiver receiver, final int seq) throws RemoteException {
        final PlaybackEvent playbackEvent = (PlaybackEvent) this.owner;
        final List<MediaItem> list = (List<MediaItem>) this.payload;
        final SessionId sessionId = playbackEvent.sessionId;
        final ItemListBuilder items = ItemList.create();
        // Each item is resolved with the event's player id and true, in list order. The whole list
        // is then sent once with this object's resultCode.
        for (int i = 0; i < list.size(); ++i) {
            items.add((list.get(i)).resolve(playbackEvent.getPlayerId(), true));
        }
        final ItemList itemList = items.build();
        final ItemsResult itemsResult = new ItemsResult(itemList);
        receiver.send(sessionId, seq, resultCode, itemsResult);
    }

    @Override
    public void accept(final Object o) {
        final SessionRecord owner = (SessionRecord) this.owner;
        final CallerIdentity callerIdentity = (CallerIdentity) this.payload;
        final Future future = (Future) o;
        SessionResult sessionResult;
        try {
            // get blocks until the future finishes, and requireNonNull checks that the result is
            // not null.
            sessionResult = (SessionResult) future.get();
            Checks.requireNonNull(sessionResult, "SessionResult must not be null");
        }
        catch (final CancellationException ex) {
            CollectionUtils.warn("MediaSessionStub", "Session operation cancelled", ex);
            // A cancellation is logged and turned into SessionResult(1), so dispatchResult below
            // still runs.
            sessionResult = new SessionResult(1);
        }
        catch (final ExecutionException | InterruptedException ex) {
            CollectionUtils.warn("MediaSessionStub", "Session operation failed", ex);
            // Only a failure whose cause is UnsupportedOperationException gets -6. Every other
            // execution failure, and an interruption without such a cause, gets -1.
            sessionResult = new SessionResult(ex.getCause() instanceof UnsupportedOperationException ? -6 : -1);
        }
        SessionDispatch.dispatchResult(owner, callerIdentity, resultCode, sessionResult);
    }

    @Override
    public void dispatch(final Object o) {
        final PositionInfo handle = (PositionInfo) this.owner;
        final PositionInfo handle2 = (PositionInfo) this.payload;
        final PlaybackListener playbackListener = (PlaybackListener) o;
        final int resultCode = this.resultCode;
        // The reason is reported before the position change, and both callbacks receive the same
        // resultCode.
        playbackListener.onDiscontinuityReason(resultCode);
        playbackListener.onPositionDiscontinuity(resultCode, handle, handle2);
    }

    @Override
    public void sendResult(final ControllerCallback controllerCallback, final int seq) throws RemoteException {
        switch(this.opcode) {
            case 2:
                final SessionRecord owner = (SessionRecord) this.owner;
                final String key = (String) this.payload;
                final int resultCode = this.resultCode;
                final boolean registered;
                // Registration runs while holding the owner's monitor, so concurrent registrations
                // on one SessionRecord are serialized.
                synchronized (owner) {
                    registered = owner.controllers.register(controllerCallback, key);
                }
                // A controller that fails to register gets no reply at all from this method.
                if (registered) {
                    controllerCallback.notifyAccepted(seq, resultCode, key);
                }
                break;
            default:
                // On this path owner must be a String and payload a Payload2, or the casts throw
                // before any result is sent.
                controllerCallback.notifyResult(seq, (String) this.owner, this.resultCode, (Payload2) this.payload);
        }
    }

    public SessionCallbackAdapter(final SessionRecord owner, final Object payload, final int resultCode, final byte opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.payload = payload;
        this.resultCode = resultCode;
    }

    public SessionCallbackAdapter(final Object owner, final int resultCode, final Object payload, final byte opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.resultCode = resultCode;
        this.payload = payload;
    }
}
