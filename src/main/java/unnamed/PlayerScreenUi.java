/*
 * Composes a labelled, clickable player-screen section inside a restart group. It emits the label,
 * the clickable modifier and the source's current value, then runs the content block. When the
 * group ends it registers a restart block carrying the same arguments, so recomposition can call
 * it again.
 */
package unnamed;

/**
 * A labelled section of the player screen: its label, a control that runs the handler when enabled,
 * and its content, shown with the value the state source holds now. Bit 1 of defaults leaves the
 * modifier at Modifier, bit 0 enabled at true.
 */
public final class PlayerScreenUi {
    private PlayerScreenUi() {
    }

    public static void content(boolean enabled, Modifier modifier, StateSource source, Computation handler, String label,
            ComposableFunction contentBlock, Composer composer, int changed, int defaults) {
        // Example: with defaults set to 3, both bits are set, so enabled becomes true and the
        // modifier becomes the base Modifier, whatever the caller passed.
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        // A null modifier also falls back to the base Modifier, even when bit 1 is clear.
        if ((defaults & 2) != 0 || modifier == null) {
            modifier = ModifierCompanion.INSTANCE;
        }
        Composer c = composer.startRestartGroup(-1859457710);
        composer.emit(label);
        composer.emit(ClickModifiers.clickable(modifier, enabled, label, null, handler, 0));
        // Without a source, no value is emitted and only the label, the control and the content
        // appear.
        if (source != null) {
            composer.emit(source.current());
        }
        Composer.invokeBody(contentBlock, composer, 0);
        // endRestartGroup returns null when nothing in the group needs a restart, and then no
        // restart block is registered.
        ComposerScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart block receives the values after the defaults were applied, not the
            // arguments as they arrived.
            final boolean e = enabled;
            final Modifier m = modifier;
            scope.updateScope(new PlayerScreenContent(e, m, source, handler, label, contentBlock, changed, defaults));
        }
    }
}
