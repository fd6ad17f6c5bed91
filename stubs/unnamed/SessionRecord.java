// Stand-in for the part of Media3's MediaLibrarySessionImpl that tracks controllers: each
// connected controller's callback, and which parents each controller subscribed to.
package unnamed;

public final class SessionRecord {
    public final ControllerRegistry controllers = new ControllerRegistry();
    public boolean released;
}
