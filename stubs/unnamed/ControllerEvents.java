// Stand-in for Media3's MediaController.Listener with its default behaviour, as MainActivity builds
// it (`new ControllerEvents((byte) 10)`); the kind byte picks no behaviour of its own.
package unnamed;

public final class ControllerEvents {
    public final byte kind;

    public ControllerEvents(byte kind) {
        this.kind = kind;
    }

    /** Called once the controller is released or its session goes away. */
    public void onDisconnected(QueueState controller) {
    }
}
