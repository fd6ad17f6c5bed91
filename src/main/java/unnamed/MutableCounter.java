/*
 * Serializable holder for one mutable int whose text form is the number.
 */
package unnamed;

import java.io.Serializable;

public final class MutableCounter implements Serializable {
    public int value;

    public final void update(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
