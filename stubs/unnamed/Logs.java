// Media3's Log.w under an invented name: hands on to android.util.Log.w.
package unnamed;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
