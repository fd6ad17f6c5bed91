// Stand-in for AndroidX window's WindowMetrics: the window bounds and its density.
package unnamed;

import android.graphics.Rect;

public final class MetricsResult {
    public final Rect bounds;
    public final float density;

    public MetricsResult(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public Rect getBounds() {
        return new Rect(bounds);
    }

    @Override
    public String toString() {
        return "WindowMetrics(bounds=" + bounds + ", density=" + density + ")";
    }
}
