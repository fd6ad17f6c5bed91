// Stand-in for Compose runtime's MutableFloatState (mutableFloatStateOf): a float-valued state
// whose reads and writes the compositions observe.
package unnamed;

public final class FloatState {
    private float value;

    public FloatState(float value) {
        this.value = value;
    }

    public float getFloatValue() {
        Composer.recordRead(this);
        return value;
    }

    public void setFloatValue(float newValue) {
        if (value == newValue) return;
        value = newValue;
        Composer.stateChanged(this);
    }
}
