/*
 * Measures how much of the screen height lies below the top of the window's visible frame.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

public final class WindowInsetsHelper {
    public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

    public final int getVisibleHeight(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;

        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        int extra = 0;
        // Any part of the frame below the screen bottom is also subtracted: screen 2000, frame top
        // 80 and bottom 2100 give 2000 - (80 + 100) = 1820, while bottom 1900 gives 1920.
        if (rect.bottom > screenHeight) {
            extra = rect.bottom - screenHeight;
        }

        return screenHeight - (rect.top + extra);
    }
}
