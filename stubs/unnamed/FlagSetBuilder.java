// Stand-in for Media3's FlagSet.Builder: collects flags for a FlagSet (used by the session's
// command sets and by ListenerSet's ValueKey).
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagSetBuilder {
    private SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSetBuilder add(int flag) {
        flags.put(flag, true);
        return this;
    }

    public FlagSetBuilder addIf(int flag, boolean condition) {
        return condition ? add(flag) : this;
    }

    public FlagSetBuilder addAll(int... flagsToAdd) {
        for (int flag : flagsToAdd) add(flag);
        return this;
    }

    public FlagSetBuilder addAllFrom(FlagSet set) {
        for (int i = 0; i < set.values.size(); i++) {
            if (set.values.valueAt(i)) add(set.values.keyAt(i));
        }
        return this;
    }

    public FlagSet build() {
        FlagSet set = new FlagSet(flags);
        // The builder starts over empty and can be reused, whereas Media3's builder throws
        // IllegalStateException on any call after build().
        flags = new SparseBooleanArray();
        return set;
    }
}
