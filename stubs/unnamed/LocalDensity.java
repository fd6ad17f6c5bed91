// Stand-in for Compose UI's LocalDensity: the density of the hosting view's display.
package unnamed;

import android.content.Context;

public final class LocalDensity {
    public static final CompositionLocal current = new CompositionLocal(null) {
        @Override
        public Object defaultValue(Composer composer) {
            Context context = composer.context();
            if (context == null) return new DensityScale(1f, 1f);
            return new DensityScale(context.getResources().getDisplayMetrics().density,
                    context.getResources().getConfiguration().fontScale);
        }
    };

    private LocalDensity() {
    }
}
