// Stand-in for Compose foundation's padding modifier and the Icon's default size (24 dp).
package unnamed;

public final class PaddingHelpers {
    /** Material Icon's default size in dp. */
    public static final float small = 24.0f;

    private PaddingHelpers() {
    }

    public static Modifier padding(UiModifier modifier, Object padding) {
        return ModifierElement.chain(modifier, "padding", padding);
    }
}
