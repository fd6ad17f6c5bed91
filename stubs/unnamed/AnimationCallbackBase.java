// Stand-in for AndroidX core's WindowInsetsAnimationCompat.Impl: the animated inset types, the
// interpolator, the duration and the progress so far.
package unnamed;

import android.view.animation.Interpolator;

public class AnimationCallbackBase {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;
    public float alpha = 1f;

    public AnimationCallbackBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public float getInterpolatedFraction() {
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }
}
