// Stand-in for AndroidX savedstate's SavedStateRegistry: components register providers of their
// saved state under a key; performSave collects them into the activity's bundle and
// performRestore hands each key's bundle back through consumeRestoredStateForKey.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class StateRegistry {
    /** Stand-in for SavedStateRegistry.SavedStateProvider. */
    public interface SavedStateProvider {
        Bundle saveState();
    }

    static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();
    Bundle restoredState;
    boolean restored;

    public void registerProvider(String key, SavedStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public void unregisterProvider(String key) {
        providers.remove(key);
    }

    public boolean isRestored() {
        return restored;
    }

    public Bundle consumeRestoredStateForKey(String key) {
        if (!restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        if (restoredState == null) return null;
        Bundle result = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) restoredState = null;
        return result;
    }

    /** Restores from the activity's saved bundle (null on a fresh start). */
    public void performRestore(Bundle savedState) {
        if (restored) throw new IllegalStateException("SavedStateRegistry was already restored.");
        restoredState = savedState != null ? savedState.getBundle(SAVED_COMPONENTS_KEY) : null;
        restored = true;
    }

    /** Marks the registry restored with nothing to restore, when no earlier restore happened. */
    public void restoreState() {
        if (!restored) performRestore(null);
    }

    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        if (restoredState != null) components.putAll(restoredState);
        for (Map.Entry<String, SavedStateProvider> e : providers.entrySet()) {
            components.putBundle(e.getKey(), e.getValue().saveState());
        }
        if (!components.isEmpty()) outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
    }
}
