// Stand-in for Coil's default bitmap config (ARGB_8888).
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDefaults {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    private BitmapDefaults() {
    }
}
