// Stand-in for Compose runtime's MutableIntState (mutableIntStateOf): an int-valued state whose
// reads the running composition records and whose writes recompose the compositions that read it.
package unnamed;

public class IntState {
    private int value;

    public IntState(int value) {
        this.value = value;
    }

    public int getValue() {
        Composer.recordRead(this);
        return value;
    }

    public void setValue(int newValue) {
        if (value == newValue) return;
        value = newValue;
        Composer.stateChanged(this);
    }

    public int getIntValue() {
        return getValue();
    }

    public void setIntValue(int newValue) {
        setValue(newValue);
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + value + ")";
    }
}
