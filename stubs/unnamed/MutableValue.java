// Stand-in for Compose's snapshot MutableState (SnapshotMutableStateImpl): holds a value, tells the
// running composition that it was read, and asks every composition that read it to recompose
// when a different value is written.
package unnamed;

import java.util.Objects;

public class MutableValue implements StateHolder<Object>, MutableFlag<Object>, ObservableState<Object>, StateCell<Object> {
    private Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composer.recordRead(this);
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) return;
        value = newValue;
        Composer.stateChanged(this);
    }

    public Object component1() {
        return getValue();
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
