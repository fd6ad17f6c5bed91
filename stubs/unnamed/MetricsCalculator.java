// Stand-in for AndroidX window's WindowMetricsCalculator interface: the current window metrics of
// a context.
package unnamed;

import android.content.Context;

public interface MetricsCalculator {
    MetricsResult computeMetrics(Context context, MetricsCalculator calculator);
}
