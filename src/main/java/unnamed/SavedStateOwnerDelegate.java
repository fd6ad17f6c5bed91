/*
 * Wraps a StateHandle and also acts as a StateRegistryOwner. Handle calls are forwarded to the
 * wrapped handle, while a lifecycle tracker and a state controller are created lazily and kept
 * here. On construction, any Bundle stored under the registry key is restored into a new
 * controller. A DelegateCallback provider is then registered under that same key.
 * getSavedStateRegistry creates a controller, restored with null, if none exists yet.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwnerDelegate implements StateHandle, StateRegistryOwner {
    public final StateHandle savedStateHandle;
    public LifecycleTracker lifecycleRegistry;
    public StateController savedStateController;

    public SavedStateOwnerDelegate(StateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Only a Bundle is used from the value under this key; any other type is ignored, just as
        // a missing value is.
        Object restored = savedStateHandle.consumeRestoredValue("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = null;

        if (restored instanceof Bundle) {
            bundle = (Bundle) restored;
        }

        Bundle bundle2 = bundle;
        // savedStateController is always null at this point in a fresh object, so in practice only
        // the presence of a Bundle decides whether a controller is built here.
        if (bundle2 != null && this.savedStateController == null) {
            RegistryOwnerAdapter ownerAdapter = new RegistryOwnerAdapter(this, new DelegateCallback(this, (byte) 20));
            this.savedStateController = new StateController(ownerAdapter);
            StateController controller = this.savedStateController;
            controller.restoreState(bundle2);
        }
        // Registered after the restore step and whether or not a Bundle was found, so the same key
        // is served by this delegate from now on.
        savedStateHandle.registerProvider("androidx.savedstate.SavedStateRegistry", new DelegateCallback(this, (byte) 19));
    }

    @Override
    public final ProviderHandle registerProvider(String key, Computation provider) {
        StateHandle result = this.savedStateHandle;
        return result.registerProvider(key, provider);
    }

    @Override
    public final StateRegistry getSavedStateRegistry() {
        StateController savedStateOwner = this.savedStateController;
        // Lazily builds the controller when the constructor found no Bundle; restoring with null
        // gives it an empty starting state.
        if (savedStateOwner == null) {
            RegistryOwnerAdapter ownerAdapter = new RegistryOwnerAdapter(this, new DelegateCallback(this, (byte) 20));
            savedStateOwner = new StateController(ownerAdapter);
            this.savedStateController = savedStateOwner;
            savedStateOwner.restoreState(null);
        }
        // The registry is read from the controller's controller field and cast to StateRegistry.
        StateRegistry registry = (StateRegistry) savedStateOwner.controller;
        return registry;
    }

    @Override
    public final boolean containsKey(Object key) {
        StateHandle result = this.savedStateHandle;
        return result.containsKey(key);
    }

    @Override
    public final Map getAllValues() {
        StateHandle result = this.savedStateHandle;
        return result.getAllValues();
    }

    @Override
    public final Object consumeRestoredValue(String key) {
        StateHandle result = this.savedStateHandle;
        return result.consumeRestoredValue(key);
    }

    @Override
    public final LifecycleHandle getLifecycle() {
        LifecycleTracker result = this.lifecycleRegistry;
        // The tracker is created on the first call and the same instance is returned afterwards.
        if (result == null) {
            result = new LifecycleTracker(this, false);
            this.lifecycleRegistry = result;
        }

        return result;
    }
}
