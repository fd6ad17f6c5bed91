/*
 * Composable helpers written against the raw Composer API: each one opens a group, emits its
 * modifier chain and text, and closes the group, so every call leaves the composer balanced. The
 * defaults bitmasks choose which optional parameters fall back to their defaults. render hands its
 * content either straight to a Function3 or to Composer.invokeBody.
 */
package unnamed;

/**
 * The settings screens' shared rows: a section heading, a selectable row with an optional line
 * under it, and the queue card, plus the colour of the dialogs' divider.
 */
public final class TextStyles {
    /** The divider line's colour (Compose Color packed: black at 12% alpha). */
    public static final long dividerStyle = 0x1F00000000000000L;

    private TextStyles() {
    }

    /**
     * A queue row's song menu action (TaskRunner kind 26): the song goes to target, the sink that
     * holds the song whose menu is open, so the queue sheet opens its menu. The row's list is not read.
     */
    public static void update(ValueSink target, java.util.List items, Song song) {
        target.accept(song);
    }

    /** A section heading. */
    public static void styledText(String text, Composer composer, int changed) {
        composer.startGroup(-1268355081);
        // The theme is consumed from LocalTheme, so the heading takes the current bodyColor while
        // every other text setting stays at its default.
        TextLayout.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                ((ComposeTheme) composer.consume(LocalTheme.value)).bodyColor, composer, 0, 0, 131070);
        composer.endGroup(false);
    }

    /**
     * A row that can be picked: its text, whether it is the chosen one, the line under it (bit 2 of
     * defaults leaves it out) and the action that picks it.
     */
    public static void selectableOption(String text, boolean selected, String subtitle, Computation onClick,
            Composer composer, int changed, int defaults) {
        // Bit 2 (value 4) set in defaults means the caller omitted subtitle, so any value passed
        // is discarded; e.g. defaults 4 with subtitle "x" shows no second line.
        if ((defaults & 4) != 0) {
            subtitle = null;
        }
        composer.startGroup(-1032458270);
        composer.emit(ModifierElement.chain(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null,
                onClick, 6), "selectable", selected));
        TextLayout.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        // A null subtitle, whether passed or defaulted, emits only the main line.
        if (subtitle != null) {
            TextLayout.text(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131070);
        }
        composer.endGroup(false);
    }

    /**
     * The queue card: its callbacks, the song it is about and whether the permission it needs is
     * granted; the card's content (a ColumnScope body) runs inside it. Bits 3 and 4 of defaults leave
     * the modifier and the shape at their defaults.
     */
    public static void render(QueueCallbacks callbacks, Song song, boolean permissionGranted, Object modifier,
            Object shape, Object content, Composer composer, int changed, int defaults) {
        composer.startGroup(-1600155014);
        composer.emit(ModifierElement.chain(ModifierCompanion.INSTANCE, "card", song, permissionGranted));
        // A Kotlin lambda body is called directly with ContentScope as its receiver; any other
        // object goes through Composer.invokeBody with the same changed value, 6.
        if (content instanceof kotlin.jvm.functions.Function3) {
            ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content).invoke(ContentScope.INSTANCE,
                    composer, 6);
        } else {
            Composer.invokeBody(content, composer, 6);
        }
        composer.endGroup(false);
    }
}
