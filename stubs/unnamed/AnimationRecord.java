// Stand-in for AndroidX core's WindowInsetsAnimationCompat: one running insets animation (its
// types, progress and duration), kept by its implementation.
package unnamed;

public final class AnimationRecord {
    public final AnimationCallbackBase impl;

    public AnimationRecord(AnimationCallbackBase impl) {
        this.impl = impl;
    }

    public int getTypeMask() {
        return impl.typeMask;
    }

    public float getInterpolatedFraction() {
        return impl.getInterpolatedFraction();
    }

    public long getDurationMillis() {
        return impl.durationMillis;
    }
}
