/*
 * Task that starts unclosed with the given close target and, when closed, releases the owner's
 * resource.
 */
package unnamed;

public final class CloseOnReleaseTask extends Task {
    public final ReleaseOwner owner;

    public CloseOnReleaseTask(ReleaseOwner releaseOwner, CloseTarget closeTarget) {
        this.owner = releaseOwner;
        this.closeable = closeTarget;
        this.closed = false;
    }

    @Override
    public final void onClose() {
        this.owner.resource.release();
    }
}
