// Stand-in for AndroidX activity's edge-to-edge display cutout step: lets the window lay out into
// the short edges' cutouts.
package unnamed;

import android.view.WindowManager;

public final class WindowLayoutHelper {
    private WindowLayoutHelper() {
    }

    public static void apply(WindowManager.LayoutParams attrs) {
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
