// Stand-in for Compose UI's LocalDensity: the density of the hosting view's display.
package unnamed;

import android.content.Context;

public final class LocalDensity {
    public static final CompositionLocal current = new CompositionLocal(null) {
        @Override
        public Object defaultValue(Composer composer) {
            // Here the local falls back to the display's density, unlike Compose, whose
            // LocalDensity default throws when none is provided.
            Context context = composer.context();
            if (context == null) return new DensityScale(1f, 1f);
            return new DensityScale(context.getResources().getDisplayMetrics().density,
                    context.getResources().getConfiguration().fontScale);
        }
    };

    private LocalDensity() {
    }

    // CompositionLocalProvider(context) with a state, as some callers reach it here: the content runs
    // with the owner's captured locals and the state (under ContentState.LOCAL) provided.
    public static void provide(ContentOwner owner, Object content, ContentState state, Composer composer, int changed) {
        Object[] captured = owner != null ? owner.keysAndValues : new Object[0];
        Object[] all = java.util.Arrays.copyOf(captured, captured.length + 2);
        all[captured.length] = ContentState.LOCAL;
        all[captured.length + 1] = state;
        composer.startProviders(all);
        Composer.invokeBody(content, composer, changed & 14);
        composer.endProviders();
    }
}
