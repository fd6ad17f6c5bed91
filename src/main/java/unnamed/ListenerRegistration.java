/*
 * Holds just a final reference to its hub; the registration carries no listener of its own.
 */
package unnamed;

/** The registration of one listener in a hub, removed again through ActionTask opcode 9. */
public final class ListenerRegistration {
    public final ListenerHub hub;

    public ListenerRegistration(ListenerHub hub) {
        this.hub = hub;
    }
}
