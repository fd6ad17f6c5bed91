// Stand-in for Compose foundation's padding modifier and the Icon's default size (24 dp).
package unnamed;

public final class PaddingHelpers {
    /** Material Icon's default size in dp. */
    public static final float small = 24.0f;

    /** Material's ButtonDefaults.TextButtonContentPadding: 12 dp across, 8 dp up and down. */
    public static final ea3 defaultPadding = new ea3(12.0f, 8.0f, 12.0f, 8.0f);

    private PaddingHelpers() {
    }

    public static Modifier padding(UiModifier modifier, Object padding) {
        return ModifierElement.chain(modifier, "padding", padding);
    }
}
