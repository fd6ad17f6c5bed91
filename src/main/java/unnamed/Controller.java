/*
 * One volatile flag, so other threads see registration changes at once.
 */
package unnamed;

/** Tracks whether its callback is registered (and so must be unregistered later). */
public final class Controller {
    public volatile boolean registered;
}
