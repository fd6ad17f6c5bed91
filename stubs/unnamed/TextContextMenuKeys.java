// Stand-in for Compose foundation's TextContextMenuKeys: the keys of the standard text actions,
// which the toolbar maps to the platform's menu ids.
package unnamed;

public final class TextContextMenuKeys {
    public static final Object CUT = "CutKey";
    public static final Object COPY = "CopyKey";
    public static final Object PASTE = "PasteKey";
    public static final Object SELECT_ALL = "SelectAllKey";
    public static final Object AUTOFILL = "AutofillKey";

    private TextContextMenuKeys() {
    }
}
