// Holder of Compose's internal error logging (InlineClassHelper's warning): logs and goes on.
package unnamed;

import android.util.Log;

public final class Warnings {
    private Warnings() {
    }

    public static void error(String message) {
        Log.e("Compose", message);
    }
}
