// Stand-in for AndroidX core's WindowInsetsAnimationCompat.Callback: told when an insets animation
// is prepared, starts, progresses and ends; dispatchMode 0 (DISPATCH_MODE_STOP) keeps the events
// from the view's children, 1 (CONTINUE_ON_SUBTREE) passes them on.
package unnamed;

import java.util.List;

public abstract class AnimationCallback {
    public static final int DISPATCH_MODE_STOP = 0;
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;

    public final int dispatchMode;
    /** The insets of the last dispatched start. */
    public InsetsValue dispatchedInsets;

    public AnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void prepare(AnimationRecord animation) {
    }

    /**
     * Takes no bounds and returns none, unlike AndroidX's onStart, which gets and returns the
     * animation bounds.
     */
    public void start(AnimationRecord animation) {
    }

    /** The insets the children see while the animations run. */
    public abstract InsetsValue progress(InsetsValue insets, List runningAnimations);

    public void end(AnimationRecord animation, InsetsBounds bounds) {
    }
}
