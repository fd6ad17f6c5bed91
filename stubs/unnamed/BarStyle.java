// Stand-in for AndroidX activity's SystemBarStyle: the night mode it was made for (1 light,
// 2 dark), its scrims (transparent here, as SystemBarStyle.light/dark with a transparent scrim)
// and how it tells whether the bar's background is dark.
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

public final class BarStyle {
    public final int nightMode;
    public final ScrimColorPicker detectDarkMode;
    public final int lightScrim;
    public final int darkScrim;

    public BarStyle(int nightMode, ScrimColorPicker detectDarkMode) {
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
        this.lightScrim = Color.TRANSPARENT;
        this.darkScrim = Color.TRANSPARENT;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }

    public boolean isDark(Resources resources) {
        return detectDarkMode.isDark(resources);
    }
}
