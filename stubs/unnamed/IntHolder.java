// Holder of an int that a lambda or an op writes (Kotlin's Ref.IntRef; Kotlin callers reach the
// value as `element`).
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }

    public int getElement() {
        return value;
    }

    public void setElement(int element) {
        this.value = element;
    }
}
