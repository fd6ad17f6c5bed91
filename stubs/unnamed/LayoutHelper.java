// Stand-in for Compose foundation's columnMeasurePolicy(verticalArrangement, horizontalAlignment):
// the column policy, remembered while its arguments stay the same.
package unnamed;

public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static ComposeLayout columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // Both policies are always remembered here. Compose skips remember and returns a shared
        // default policy for Top/Start (column) and Start/Top (row).
        boolean changedArgs = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        if (changedArgs || remembered == EmptyComposerKey.EMPTY) {
            remembered = new ComposeLayout(true, arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        return (ComposeLayout) remembered;
    }

    public static ComposeLayout column(Object arrangement, Object alignment, Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** Compose foundation's rowMeasurePolicy(horizontalArrangement, verticalAlignment), remembered likewise. */
    public static ComposeLayout rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        boolean changedArgs = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        if (changedArgs || remembered == EmptyComposerKey.EMPTY) {
            remembered = new ComposeLayout(false, arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        return (ComposeLayout) remembered;
    }
}
