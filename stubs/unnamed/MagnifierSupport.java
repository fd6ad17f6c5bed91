// Stand-in for Compose foundation's PlatformMagnifierFactory.
package unnamed;

import android.view.View;

public interface MagnifierSupport {
    boolean isSupported();

    MagnifierHandle create(View view, boolean useTextDefault, long sizeDp, float cornerRadiusDp, float elevationDp,
            boolean clippingEnabled, DensityScale density, float zoom);
}
