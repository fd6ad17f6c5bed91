// Stand-in for Compose runtime's MutableLongState (mutableLongStateOf): a long-valued state whose
// reads and writes the compositions observe.
package unnamed;

public final class TimeCell {
    private long value;

    public TimeCell(long value) {
        this.value = value;
    }

    public long get() {
        Composer.recordRead(this);
        return value;
    }

    public void set(long newValue) {
        if (value == newValue) return;
        value = newValue;
        Composer.stateChanged(this);
    }

    public long getLong() {
        return get();
    }

    public void setLong(long newValue) {
        set(newValue);
    }

    public long getLongValue() {
        return get();
    }

    public void setLongValue(long newValue) {
        set(newValue);
    }
}
