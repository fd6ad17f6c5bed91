// Stand-in for Compose's MutableIntState (mutableIntStateOf): an int-valued MutableState.
package unnamed;

public class IntState extends MutableValue {
    public IntState(int value) {
        super(value);
    }

    public int getIntValue() {
        return ((Number) getValue()).intValue();
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
