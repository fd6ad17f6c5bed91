/*
 * Removes one request key from a ResultRegistry: its request-code mapping, its callback, any
 * pending result held in the map or the saved Bundle, and its launcher. Each pending result is
 * logged as a warning before it is removed. The steps run in a fixed order and return early only
 * when no launcher is registered.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;

public final class PendingResultCleaner extends ResultLauncher {

    public final ResultRegistry registry;

    public final String key;

    public final DeleteIcons callback;

    public PendingResultCleaner(ResultRegistry registry, String key, DeleteIcons callback) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
    }

    public final void dropPendingResult() {
        final Bundle pendingBundle = registry.pendingBundle;
        final LinkedHashMap pendingResults = registry.pendingResults;
        final String requestKey = key;
        // Throws NullPointerException for a null key before any map changes.
        requestKey.getClass();
        // Keys in keysSet keep their request code; any other key loses both its key-to-code and
        // code-to-key entries.
        if (!registry.keysSet.contains(requestKey)) {
            final Integer requestCode = (Integer) registry.requestCodes.remove(requestKey);
            if (requestCode != null) {
                registry.codeToKey.remove(requestCode);
            }
        }
        registry.callbacks.remove(requestKey);
        if (pendingResults.containsKey(requestKey)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + requestKey + ": " + pendingResults.get(requestKey));
            pendingResults.remove(requestKey);
        }
        if (pendingBundle.containsKey(requestKey)) {
            Object parcelable;
            // On API 34 and above the lookup goes through ParcelableCompat; below that, a stored
            // value that is not an ActivityResult is logged as null.
            if (Build.VERSION.SDK_INT >= 34) {
                parcelable = ParcelableCompat.getParcelable(requestKey, pendingBundle);
            } else {
                final Class<ActivityResult> resultClass = ActivityResult.class;
                parcelable = pendingBundle.getParcelable(requestKey);
                if (!resultClass.isInstance(parcelable)) {
                    parcelable = null;
                }
            }
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + requestKey + ": " + (ActivityResult) parcelable);
            pendingBundle.remove(requestKey);
        }
        // With no launcher for the key the method ends here, skipping ResultDispatcher.release().
        if (registry.launchers.get(requestKey) == null) {
            return;
        }
        ResultDispatcher.release();
        registry.launchers.remove(requestKey);
    }
}
