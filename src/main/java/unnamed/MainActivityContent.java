/*
 * Composable body for the main activity whose variant selects what is drawn: variant 0 draws a
 * full-size container whose content is a remembered instance of this class with variant 1, and
 * every other variant draws the app content from the activity's current connection state and
 * navigation counter.
 */
package unnamed;
import kotlin.Unit;

import dev.bones.player.MainActivity;

public final class MainActivityContent implements ComposableFunction {
    public final byte variant;
    public final MainActivity activity;

    public MainActivityContent(MainActivity activity, byte variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;

        switch (variant) {
            case 0: {
                Composer composer1 = (Composer) composer;
                int flags = (Integer) changed;
                // Runs only when shouldExecute accepts bit 0 of the flags together with whether
                // their low two bits differ from 2; otherwise the composer skips to the end of the
                // group.
                if (composer1.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconKt.render(SizeModifiers.fillMaxSize, null, 0L, 0L, 0.0F, 0.0F, AppComposables.rememberLambda(-160260402, new MainActivityContent(activity, (byte) 1), composer1), composer1, 12582918, 126);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) composer;
                int flags = (Integer) changed;
                if (composer2.shouldExecute(1 & flags, (flags & 3) != 2)) {
                    // Both values are read from the activity on each run rather than captured when
                    // this object was built.
                    AppComposables.appContent((QueueState) activity.connectionState.getValue(), ((Number) activity.navigationCounter.getValue()).intValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
