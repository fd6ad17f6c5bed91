// Stand-in for the observer AndroidX lifecycle's LegacySavedStateHandleController.tryToAddRecreator
// adds (kind 1): once the lifecycle reaches STARTED it removes itself and lets the registry restore.
package unnamed;

public final class RecreationObserver implements LifecycleHandle.Observer {
    private final LifecycleHandle lifecycle;
    private final StateRegistry registry;
    private final byte kind;

    public RecreationObserver(LifecycleHandle lifecycle, StateRegistry registry, byte kind) {
        this.lifecycle = lifecycle;
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleHandle source, LifecyclePhase state) {
        if (state.isAtLeast(LifecyclePhase.STARTED)) {
            lifecycle.removeObserver(this);
            registry.restoreState();
        }
    }
}
