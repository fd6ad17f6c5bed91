// Stand-in for the state of AndroidX savedstate's SavedStateRegistryImpl: its owner, the providers
// by key (guarded by lock), the state restored from the owner's bundle, and whether it is attached
// to the owner's lifecycle and may save (from STARTED on).
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRegistryState {
    public final SavedStateOwner owner;
    public final RegistryLock lock = new RegistryLock();
    public final LinkedHashMap<String, StateRegistry.SavedStateProvider> keyToProviders = new LinkedHashMap<>();
    public boolean attached;
    public boolean restored;
    public boolean isAllowingSavingState = true;
    public Bundle restoredState;

    public SavedStateRegistryState(SavedStateOwner owner) {
        this.owner = owner;
    }

    /** Attaches to the owner's lifecycle, which must still be at INITIALIZED. */
    public void performAttach() {
        LifecycleHandle lifecycle = owner.lifecycle();
        if (lifecycle.currentState() != LifecyclePhase.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) throw new IllegalStateException("SavedStateRegistry was already attached.");
        lifecycle.addObserver(new RegistryBlocks(this, 2));
        attached = true;
    }
}
