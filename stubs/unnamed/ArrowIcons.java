// Stand-in for the cache slot of Compose Material icons' Icons.Filled.KeyboardArrowDown: its caller builds the vector
// once and keeps it here.
package unnamed;

public final class ArrowIcons {
    public static ImageVector collapse;

    private ArrowIcons() {
    }

    // Compose UI text's grapheme helpers (StringHelpers' findFollowingBreak / the emoji-aware
    // breaker), which text editing reaches here.
    private static Breaker breaker;

    public static Breaker getBreaker() {
        if (breaker == null) breaker = new Breaker();
        return breaker;
    }

    /** The offset after the character at index, or -1 when index is at the end. */
    public static int nextOffset(String text, int index) {
        return getBreaker().following(text, index);
    }

    // Compose Material3's SegmentedButton(selected, onClick, shape, modifier, enabled, colors, border,
    // interactionSource, icon, label) in a segmented row scope: nothing is drawn; the button is recorded
    // with its click and state, and its label content runs.
    public static void arrowButton(Object scope, boolean selected, Computation onClick, Object shape,
            UiModifier modifier, boolean enabled, Object colors, Object border, Object interactionSource,
            Object icon, Object label, Composer composer, int changed) {
        composer.startGroup(-1596038053);
        composer.emit(ModifierElement.chain(modifier != null ? modifier : ModifierCompanion.INSTANCE,
                "segmentedButton", selected, onClick, shape));
        Composer.invokeBody(label, composer, 0);
        composer.endGroup(false);
    }
}
