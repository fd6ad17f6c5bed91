/*
 * Carries the single resource that a CloseOnReleaseTask frees.
 */
package unnamed;

/** Holds the resource that a CloseOnReleaseTask releases when closed. */
public final class ReleaseOwner {
    public final Releasable resource;

    public ReleaseOwner(Releasable resource) {
        this.resource = resource;
    }
}
