/*
 * Reruns drawLabel when composition restarts this scope, using the painter, description, modifier,
 * tint and defaults captured at the first call.
 */
package unnamed;

/**
 * Restart block of LabelComposables.drawLabel: runs drawLabel again with the arguments it
 * captured, the changed bit forced on.
 */
public final class DrawLabelLambda implements ComposableFunction {
    public final Painter painter;
    public final String description;
    public final Modifier modifier;
    public final long tint;
    public final int changed;
    public final int defaults;

    public DrawLabelLambda(Painter painter, String description, Modifier modifier, long tint, int changed, int defaults) {
        this.painter = painter;
        this.description = description;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The changedFlags argument is ignored. The captured changed bits have their lowest bit
        // set before going through Composer.updateChangedFlags, and defaults is passed on
        // unchanged.
        LabelComposables.drawLabel(painter, description, modifier, tint, (Composer) composer,
                Composer.updateChangedFlags(changed | 1), defaults);
        // A composable restart block returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
