// Stand-in for Compose animation's Animatable(initialValue: Float) as the queue sheet keeps it:
// the current value and the target it is heading to (no clock: a snap or animateTo lands at once).
package unnamed;

public final class HueSource {
    private final FloatState value;
    public float target;

    public HueSource(float initialValue) {
        this.value = new FloatState(initialValue);
        this.target = initialValue;
    }

    public float getValue() {
        return value.getFloatValue();
    }

    public float getTargetValue() {
        return target;
    }

    /** snapTo / animateTo: the value lands on the target. */
    public void snapTo(float targetValue) {
        target = targetValue;
        value.setFloatValue(targetValue);
    }
}
