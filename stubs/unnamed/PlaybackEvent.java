// Stand-in for Media3's MediaControllerImplBase as its session tasks see it: its stub (sessionId,
// handed to the session with every call) and the session interface version it was connected with.
package unnamed;

public final class PlaybackEvent {
    public final SessionId sessionId = new SessionId(this);
    public int sessionInterfaceVersion;

    public PlaybackEvent(int sessionInterfaceVersion) {
        this.sessionInterfaceVersion = sessionInterfaceVersion;
    }

    /** The interface version of the connected session (Media3's getSessionInterfaceVersion). */
    public int getPlayerId() {
        return sessionInterfaceVersion;
    }
}
