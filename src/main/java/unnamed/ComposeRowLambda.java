/*
 * Re-invokes showLabel with the arguments captured at construction, so the composer can call the
 * same label again with a fresh Composer.
 */
package unnamed;
import kotlin.Unit;

public final class ComposeRowLambda implements ComposableFunction {
    public final short flags;
    public final ImageVector controller;
    public final String label;
    public final byte mode;
    public final Modifier modifier;
    public final long durationMs;

    public ComposeRowLambda(ImageVector controller, String label, Modifier modifier, long durationMs, int flags, int mode) {
        this.controller = controller;
        this.label = label;
        this.modifier = modifier;
        this.durationMs = durationMs;
        // Flags and mode are narrowed to short and byte, so only their low 16 and 8 bits survive.
        this.flags = (short) flags;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object sceneArg1, Object recomposeCountArg2) {
        Composer composer = (Composer) sceneArg1;
        ((Integer) recomposeCountArg2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags recomputes them for the
        // repeated call.
        int i = Composer.updateChangedFlags(this.flags | 1);
        LabelComposables.showLabel(this.controller, this.label, this.modifier, this.durationMs, composer, i, this.mode);
        return Unit.INSTANCE;
    }
}
