/*
 * Draws one radio row of a single-choice list in its own composer group. It emits a clickable
 * modifier tagged "selectable" that carries the selected state and group, then runs the label
 * body. Of the parameters, selected, onClick, label and group feed into what is emitted.
 */
package unnamed;

/**
 * The rows of a settings dialog's single-choice list: a radio row with its label (a composable
 * body), chosen or not, and the action that picks it.
 */
public final class OptionButtons {
    /** The label of an entry that shows no text. */
    public static final ComposableFunction EMPTY_LABEL = (composer, changed) -> kotlin.Unit.INSTANCE;

    private OptionButtons() {
    }

    public static void radioOption(boolean selected, Computation onClick, Object label, Object modifier, Object group,
            Object colors, Object icon, Object trailing, Object interaction, Composer composer, int changed) {
        composer.startGroup(1330744717);
        composer.emit(ModifierElement.chain(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null,
                onClick, 6), "selectable", selected, group));
        // The label body runs inside the row's group after the modifier, so its content belongs to
        // this row.
        Composer.invokeBody(label, composer, 0);
        composer.endGroup(false);
    }
}
