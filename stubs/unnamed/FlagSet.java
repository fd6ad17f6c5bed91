// Stand-in for Media3's FlagSet: a set of small int flags.
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray values;

    public FlagSet(SparseBooleanArray values) {
        this.values = values;
    }

    public boolean contains(int flag) {
        return values.get(flag);
    }

    public boolean containsAny(int... flags) {
        for (int flag : flags) {
            if (values.get(flag)) return true;
        }
        return false;
    }

    public int size() {
        return values.size();
    }
}
