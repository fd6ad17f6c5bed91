// Placement block of the text field layout: the leading icon at the start and the trailing icon
// at the end, each centred vertically, and the label between them.
package unnamed;

public final class LabelPlacement implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Placeable leading;
    public final int leadingHeight;
    public final int height;
    public final Placeable label;
    public final int leadingWidth;
    public final Placeable trailing;
    public final int trailingHeight;

    public LabelPlacement(Placeable leading, int leadingHeight, int height, Placeable label, int leadingWidth, Placeable trailing, int trailingHeight) {
        this.leading = leading;
        this.leadingHeight = leadingHeight;
        this.height = height;
        this.label = label;
        this.leadingWidth = leadingWidth;
        this.trailing = trailing;
        this.trailingHeight = trailingHeight;
    }

    @Override
    public Object invoke(Object scope) {
        if (leading != null) {
            leading.placeAt(0, (height - leadingHeight) / 2);
        }
        label.placeAt(leadingWidth, (height - label.height) / 2);
        if (trailing != null) {
            trailing.placeAt(leadingWidth + label.width, (height - trailingHeight) / 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
