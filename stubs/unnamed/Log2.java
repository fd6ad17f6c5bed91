// Stand-in for WorkManager's Logger (Logger.get()): debug lines go to android.util.Log.
package unnamed;

import android.util.Log;

public final class Log2 {
    private static final Log2 INSTANCE = new Log2();

    public static Log2 get() {
        return INSTANCE;
    }

    // Logger.tagWithPrefix: "WM-" before the tag, the tag cut to 20 characters.
    public static String formatTag(String tag) {
        return "WM-" + (tag.length() >= 20 ? tag.substring(0, 20) : tag);
    }

    public void debug(String tag, String message) {
        // This always logs, unlike WorkManager's default logger, whose INFO minimum level drops
        // debug lines.
        Log.d(tag, message);
    }
}
