// Stand-in for the FutureCallback Media3's MediaSessionLegacyStub attaches to a media request: once
// the session has put the requested items in the player, the request's shuffle and repeat flags
// are applied to the player; a failed request is logged.
package unnamed;

public final class QueueRequest implements com.google.common.util.concurrent.FutureCallback<Object> {
    public final int kind;
    public PlayerSession session;
    public CallerIdentity caller;
    public boolean shuffle;
    public boolean repeat;

    public QueueRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        SessionImpl impl = session.delegate;
        if (impl == null || impl.released) return;
        impl.player.setShuffleModeEnabled(shuffle);
        impl.player.setRepeatMode(repeat ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        impl.dispatch(caller);
    }

    @Override
    public void onFailure(Throwable t) {
        CollectionUtils.warn("MediaSessionLegacyStub", "Failed to set media items for " + caller, t);
    }
}
