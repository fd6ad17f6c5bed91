// Stand-in for the cache slot of Compose Material icons' Icons.Filled.Add (its caller builds the
// vector once and keeps it here), and Compose foundation's padding modifier as callers reach it.
package unnamed;

public final class AddIcons {
    public static ImageVector add;

    /** Compose foundation's Modifier.padding(all), which some callers reach here. */
    public static Modifier padding(UiModifier modifier, float all) {
        return ModifierElement.chain(modifier, "padding", all, all, all, all);
    }

    /** Modifier.padding(horizontal, vertical); the trailing int is the defaults mask. */
    public static Modifier padding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        float v = (defaults & 2) != 0 ? 0f : vertical;
        return ModifierElement.chain(modifier, "padding", h, v, h, v);
    }

    /** Modifier.padding(start, top, end, bottom); the trailing int is the defaults mask. */
    public static Modifier padding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ModifierElement.chain(modifier, "padding", (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }

    private AddIcons() {
    }

    // Compose foundation's Modifier.background(color, shape), reached here by some callers (compose).
    public static Modifier applyStyle(UiModifier modifier, long color, Object shape) {
        return ModifierElement.chain(modifier, "background", color, shape);
    }

    // BoxScope's Modifier.align(alignment) with the box content's colour behind it (Modifier.background).
    public static Modifier align(UiModifier modifier, Object alignment, long color) {
        return ModifierElement.chain(ModifierElement.chain(modifier, "align", alignment), "background", color);
    }
}
