// Stand-in for AndroidX's FastOutLinearInInterpolator, the default interpolator of insets
// animations: a cubic curve through (0.4, 0) and (1, 1).
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class DispatchMarker implements Interpolator {
    private final PathInterpolator curve = new PathInterpolator(0.4f, 0f, 1f, 1f);

    @Override
    public float getInterpolation(float input) {
        // Evaluates the curve directly, where AndroidX reads a precomputed table of it.
        return curve.getInterpolation(input);
    }
}
