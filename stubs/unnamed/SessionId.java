// Stand-in for Media3's MediaControllerStub: the controller side a session answers to, named by the
// controller it belongs to.
package unnamed;

public final class SessionId {
    public final PlaybackEvent controller;

    public SessionId(PlaybackEvent controller) {
        this.controller = controller;
    }
}
