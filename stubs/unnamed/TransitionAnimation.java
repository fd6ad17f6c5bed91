// Stand-in for Compose animation's Transition.TransitionAnimationState: one animated value of a
// transition, its animation from the initial to the target value (a straight line over the
// duration), whether it finished, its velocity and the reset marker the transition sets when the
// target changes.
package unnamed;

public final class TransitionAnimation {
    /** The animation's duration in nanoseconds. */
    public final TimeCell duration;
    public final StateCell finished = MoreIcons.mutableStateOf(Boolean.TRUE);
    public final StateCell value;
    public final FloatMarker resetMarker = new FloatMarker(-1f);
    public Object velocity;
    private Animation animation;

    public TransitionAnimation(Object initialValue, long durationNanos) {
        this.value = MoreIcons.mutableStateOf(initialValue);
        this.duration = new TimeCell(durationNanos);
        this.animation = new Animation(initialValue, initialValue, durationNanos);
    }

    public Animation getAnimation() {
        return animation;
    }

    public void updateValue(Object newValue) {
        value.setValue(newValue);
    }

    /** Starts again from the current value to the target. */
    public void animateTo(Object target) {
        animation = new Animation(value.getValue(), target, duration.get());
        finished.setValue(Boolean.FALSE);
    }

    /** Starts the animation over from its initial value. */
    public void reset() {
        animation = new Animation(animation.initialValue, animation.targetValue, duration.get());
        finished.setValue(Boolean.FALSE);
        resetMarker.setFloat(-1f);
    }

    @Override
    public String toString() {
        return "current value: " + value.getValue() + ", target: " + animation.targetValue;
    }

    /** Stand-in for Compose animation's TargetBasedAnimation: values between two numbers over time. */
    public static final class Animation {
        public final Object initialValue;
        public final Object targetValue;
        public final long durationNanos;

        public Animation(Object initialValue, Object targetValue, long durationNanos) {
            this.initialValue = initialValue;
            this.targetValue = targetValue;
            this.durationNanos = durationNanos;
        }

        public long getDurationNanos() {
            return durationNanos;
        }

        public boolean isFinishedAt(long playTimeNanos) {
            return playTimeNanos >= durationNanos;
        }

        private float fraction(long playTimeNanos) {
            return durationNanos <= 0 ? 1f : Math.max(0f, Math.min(1f, playTimeNanos / (float) durationNanos));
        }

        public Object valueAt(long playTimeNanos) {
            if (initialValue instanceof Number && targetValue instanceof Number) {
                float from = ((Number) initialValue).floatValue();
                float to = ((Number) targetValue).floatValue();
                return from + (to - from) * fraction(playTimeNanos);
            }
            // Non-number values aren't interpolated here: the initial value holds until the
            // duration passes, then the target, where Compose interpolates any type through the
            // animation's TwoWayConverter.
            return isFinishedAt(playTimeNanos) ? targetValue : initialValue;
        }

        public Object velocityAt(long playTimeNanos) {
            if (initialValue instanceof Number && targetValue instanceof Number && !isFinishedAt(playTimeNanos) && durationNanos > 0) {
                float from = ((Number) initialValue).floatValue();
                float to = ((Number) targetValue).floatValue();
                return (to - from) / (durationNanos / 1e9f);
            }
            return 0f;
        }
    }

    /** A float the transition marks the animation with. */
    public static final class FloatMarker {
        private float value;

        public FloatMarker(float value) {
            this.value = value;
        }

        public float getFloat() {
            return value;
        }

        public void setFloat(float newValue) {
            value = newValue;
        }
    }
}
