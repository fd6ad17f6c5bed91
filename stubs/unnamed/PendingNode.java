// Stand-in for Compose foundation's BringIntoView request: how to read the bounds it wants shown,
// and the continuation resumed when they are in view.
package unnamed;

public final class PendingNode {
    public final BoundsReader currentBounds;
    public final Resumer continuation;

    public PendingNode(BoundsReader currentBounds, Resumer continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }

    /** Reads the current bounds (a Rect2), or null when they are unknown. */
    public interface BoundsReader {
        Object run();
    }

    /** Resumes the waiting caller with a value. */
    public interface Resumer {
        void resume(Object value);
    }
}
