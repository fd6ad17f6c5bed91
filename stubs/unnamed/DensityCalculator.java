// Stand-in for AndroidX window's density part of the metrics calculator: the window's density.
package unnamed;

import android.content.Context;

public interface DensityCalculator {
    float getDensity2(Context context);
}
