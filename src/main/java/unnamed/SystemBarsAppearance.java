/*
 * Sets or clears the light navigation bar and light status bar appearance on a
 * WindowInsetsController.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    public static void setLightNavigationBarsAppearance(WindowInsetsController controller, int i) {
        // 16 and 8 are the masks APPEARANCE_LIGHT_NAVIGATION_BARS and
        // APPEARANCE_LIGHT_STATUS_BARS, so i affects only that bit: pass the mask value to set it,
        // 0 to clear it.
        controller.setSystemBarsAppearance(i, 16);
    }

    public static void setLightStatusBarsAppearance(WindowInsetsController controller, int i) {
        controller.setSystemBarsAppearance(i, 8);
    }
}
