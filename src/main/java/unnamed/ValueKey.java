/*
 * Wraps a value as a key whose equality and hash depend only on that value, so enabled, state and
 * ready can change without affecting hash lookups.
 */
package unnamed;

public final class ValueKey {
    public final Object value;
    public boolean enabled;
    public FlagSetBuilder state;
    public boolean ready;

    public ValueKey(Object value) {
        this.value = value;
        state = new FlagSetBuilder();
    }

    @Override
    public final boolean equals(Object other) {
        Object value;
        if (this == other) return true;
        if (other != null) {
            Class otherClass = other.getClass();
            // The classes must match exactly, so instances of any other class never compare equal.
            if (ValueKey.class == otherClass) {
                value = this.value;
                return value.equals(((ValueKey) other).value);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
