// Stand-in for AndroidX core's WindowInsetsCompat as the insets animation dispatch hands it on:
// the platform insets it wraps.
package unnamed;

import android.view.WindowInsets;

public final class InsetsValue {
    public final WindowInsets insets;

    public InsetsValue(WindowInsets insets) {
        this.insets = insets;
    }
}
