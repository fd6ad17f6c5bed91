// Stand-in for a key of content kept per layout node (Compose's movable content / subcompose slot
// id): equal when the values are equal.
package unnamed;

import java.util.Objects;

public final class Key {
    public final Object value;

    public Key(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && Objects.equals(((Key) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
