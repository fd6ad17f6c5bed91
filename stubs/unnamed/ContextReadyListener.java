// Stand-in for AppCompat's OnContextAvailableListener that AppCompatActivity registers: once the
// activity has a context (in onCreate, before the content is set) it takes back the state saved
// under "androidx:appcompat".
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ContextReadyListener {
    public final BaseActivity activity;
    /** The appcompat state restored at creation, if any. */
    public Bundle restoredState;

    public ContextReadyListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
        // Only keeps the bundle; AppCompat passes it to its delegate's onCreate.
        restoredState = activity.savedStateController.registry.consumeRestoredStateForKey("androidx:appcompat");
    }
}
