// The lifecycle a composition local answers by default: a Lifecycle with no owner that stays at its
// initial state.
package unnamed;

public final class LifecycleRegistry {
    public static final LifecycleHandle instance = new LifecycleHandle();

    private LifecycleRegistry() {
    }
}
