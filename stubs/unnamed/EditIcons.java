// Stand-in for the cache slot of Compose Material icons' Icons.Outlined.Edit (its caller builds the
// vector once and keeps it here), and for Material's typography tokens that callers reach here
// (body, label, title; see ComposeTheme.fromToken).
package unnamed;

public final class EditIcons {
    public static ImageVector edit;

    public static final int primary = 0;
    public static final int secondary = 1;
    public static final int tertiary = 2;

    private EditIcons() {
    }

    // Compose runtime's MutableState<Boolean>.value = value, as some callers reach it here.
    @SuppressWarnings("unchecked")
    public static void setFlag(MutableFlag flag, boolean value) {
        flag.setValue(value);
    }
}
