// Compose runtime's SaveableStateHolderImpl under a scrambled name (TypedSupplier type 6): the
// saved states of its keys.
package unnamed;

import java.util.Map;

public final class vy3 {
    public final Map<Object, Object> a;

    public vy3(Map<Object, Object> savedStates) {
        this.a = savedStates;
    }
}
