// Stand-in for AndroidX's ComponentActivity/AppCompatActivity: a real android.app.Activity that
// owns a saved-state registry (restored in onCreate, saved in onSaveInstanceState), tells its
// context listeners when the context is ready, and tracks its lifecycle state for the views and
// compositions that treat it as their lifecycle owner.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    /** Stand-in for SavedStateRegistryController: holds the registry. */
    public static final class SavedStateController {
        public final StateRegistry registry = new StateRegistry();
    }

    public final SavedStateController savedStateController = new SavedStateController();
    final List<ContextReadyListener> contextListeners = new ArrayList<>();
    Context readyContext;
    /** One of the LifecycleState constants below. */
    public int lifecycleState = INITIALIZED;

    /**
     * A change of lifecycleState reaches no observer, whereas AndroidX's LifecycleRegistry
     * notifies its observers on each move.
     */
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    public void addContextListener(ContextReadyListener listener) {
        if (readyContext != null) listener.onContextAvailable(readyContext);
        contextListeners.add(listener);
    }

    public void removeContextListener(ContextReadyListener listener) {
        contextListeners.remove(listener);
    }

    public StateRegistry getSavedStateRegistry() {
        return savedStateController.registry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateController.registry.performRestore(savedInstanceState);
        readyContext = this;
        for (ContextReadyListener l : new ArrayList<>(contextListeners)) l.onContextAvailable(this);
        super.onCreate(savedInstanceState);
        lifecycleState = CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleState = STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleState = RESUMED;
    }

    @Override
    protected void onPause() {
        lifecycleState = STARTED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleState = CREATED;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleState = DESTROYED;
        readyContext = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // AndroidX's ComponentActivity first moves its lifecycle to CREATED here; this stub leaves
        // lifecycleState as it was.
        super.onSaveInstanceState(outState);
        savedStateController.registry.performSave(outState);
    }
}
