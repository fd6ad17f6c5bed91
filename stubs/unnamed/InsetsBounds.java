// Stand-in for AndroidX core's WindowInsetsAnimationCompat.BoundsCompat: the insets an animation
// runs from (lower) and to (upper), in pixels (left, top, right, bottom).
package unnamed;

import android.graphics.Rect;

public final class InsetsBounds {
    public final Rect lowerBound;
    public final Rect upperBound;

    public InsetsBounds(Rect lowerBound, Rect upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
