/*
 * Reads the current window bounds and density from the platform WindowManager for a given Context.
 * The two shared instances, appInstance and uiInstance, are separate objects without state, so
 * they behave the same.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements MetricsCalculator, DensityCalculator {
    public static final WindowMetricsCalculator appInstance;
    public static final WindowMetricsCalculator uiInstance = new WindowMetricsCalculator();

    @Override
    public MetricsResult computeMetrics(Context context, MetricsCalculator calculator) {
        WindowManager systemService;
        // A UI context supplies its own WindowManager. Any other context falls back to the
        // application context's WindowManager.
        if (context.isUiContext()) {
            systemService = context.getSystemService(WindowManager.class);
        } else {
            systemService = context.getApplicationContext().getSystemService(WindowManager.class);
        }
        // The current window metrics are fetched twice, once for the bounds and once for the
        // density.
        return new MetricsResult(Objects.requireNonNull(systemService.getCurrentWindowMetrics().getBounds()), systemService.getCurrentWindowMetrics().getDensity());
    }

    @Override
    public float getDensity2(Context context) {
        // Uses the given context's WindowManager directly, without the UI-context check.
        WindowManager systemService = context.getSystemService(WindowManager.class);
        return systemService.getCurrentWindowMetrics().getDensity();
    }

    static {
        WindowMetricsCalculator windowMetricsCalculator = new WindowMetricsCalculator();
        appInstance = windowMetricsCalculator;
    }
}
