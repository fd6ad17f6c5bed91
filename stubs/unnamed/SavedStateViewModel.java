// Stand-in for AndroidX lifecycle's SavedStateHandleController: ties a saved-state provider to a
// registry under its key, once.
package unnamed;

public final class SavedStateViewModel {
    public final String key;
    public final StateRegistry.SavedStateProvider provider;
    public boolean attached;

    public SavedStateViewModel(String key, StateRegistry.SavedStateProvider provider) {
        this.key = key;
        this.provider = provider;
    }

    public void attach(StateRegistry registry, LifecycleHandle lifecycle) {
        if (attached) throw new IllegalStateException("Already attached to lifecycleOwner");
        attached = true;
        // The lifecycle argument goes unused here; AndroidX also adds the controller as the
        // lifecycle's observer.
        registry.registerProvider(key, provider);
    }
}
