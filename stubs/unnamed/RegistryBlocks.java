// The lifecycle observer a SavedStateRegistryState attaches: saving is allowed once the owner is
// started and not after it is stopped again.
package unnamed;

public final class RegistryBlocks implements LifecycleHandle.Observer {
    public final SavedStateRegistryState registry;
    public final int kind;

    public RegistryBlocks(SavedStateRegistryState registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleHandle lifecycle, LifecyclePhase state) {
        if (state == LifecyclePhase.STARTED) {
            registry.isAllowingSavingState = true;
        } else if (state == LifecyclePhase.CREATED || state == LifecyclePhase.DESTROYED) {
            registry.isAllowingSavingState = false;
        }
    }
}
