/*
 * MagnifierSupport singleton that reports magnifiers as unsupported, yet still creates one on
 * request.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierSupport {
    public static final MagnifierFactory INSTANCE = new MagnifierFactory();

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final MagnifierHandle create(View view, boolean useTextDefault, long sizeDp, float cornerRadiusDp, float elevationDp, boolean clippingEnabled, DensityScale density, float zoom) {
        // Every argument except view is ignored; the platform Magnifier is built from the view
        // alone.
        return new MagnifierWrapper(new Magnifier(view));
    }
}
