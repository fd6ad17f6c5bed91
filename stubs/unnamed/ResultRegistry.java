// Stand-in for AndroidX Activity's ActivityResultRegistry: request codes and keys both ways, the
// callback registered per key, the keys launched and waiting for a result, and results that came
// while no callback was registered (parsed in pendingResults, raw in pendingBundle).
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResultRegistry {
    public final Map<Integer, String> codeToKey = new LinkedHashMap<>();
    public final Map<String, Integer> requestCodes = new LinkedHashMap<>();
    public final Map<String, ResultEntry> callbacks = new LinkedHashMap<>();
    public final Map<String, Object> launchers = new LinkedHashMap<>();
    public final ArrayList<String> keysSet = new ArrayList<>();
    public final LinkedHashMap<String, Object> pendingResults = new LinkedHashMap<>();
    public final Bundle pendingBundle = new Bundle();

    /**
     * Delivers a result for a request code: to the key's callback when it is registered and the
     * key was launched, otherwise kept as a pending raw result. False for an unknown code.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = codeToKey.get(requestCode);
        if (key == null) return false;
        ResultEntry entry = callbacks.get(key);
        if (entry != null && entry.callback != null && keysSet.contains(key)) {
            entry.callback.onResult(entry.parser.parseResult(resultCode, data));
            keysSet.remove(key);
        } else {
            pendingResults.remove(key);
            pendingBundle.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
