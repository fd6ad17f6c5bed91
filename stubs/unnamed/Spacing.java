// Stand-in for Compose Material's divider dimensions (DividerDefaults): the vertical padding around a
// dialog's divider and its thickness, in dp.
package unnamed;

public final class Spacing {
    public static final float dividerPadding = 8.0f;
    public static final float dividerHeight = 1.0f;

    private Spacing() {
    }
}
