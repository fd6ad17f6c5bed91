// Holder of small library helpers as the code names them (Media3's Log.w so far).
package unnamed;

import android.util.Log;

public final class SharedHelpers {
    private SharedHelpers() {}

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
