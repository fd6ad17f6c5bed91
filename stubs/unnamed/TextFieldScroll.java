// Stand-in for Compose foundation's getCursorRectInScroller (TextFieldScroll.kt): the cursor's
// rectangle in the text field, the cursor's thickness (2 dp) wide, mirrored in right-to-left text.
package unnamed;

public final class TextFieldScroll {
    /** A text layout result that can answer where the cursor at an offset is. */
    public interface CursorLayout {
        Rect2 getCursorRect(int offset);
    }

    private TextFieldScroll() {
    }

    public static Rect2 cursorBounds(LayoutScope density, int cursorOffset, TextTransform transformed, Object layout,
            boolean rtl, int textFieldWidth) {
        Rect2 cursor = layout instanceof CursorLayout
                ? ((CursorLayout) layout).getCursorRect(transformed.originalToTransformed.applyAsInt(cursorOffset))
                : Rect2.EMPTY;
        int thickness = Math.round(2f * density.density);
        float left = rtl ? textFieldWidth - cursor.left - thickness : cursor.left;
        float right = rtl ? textFieldWidth - cursor.left : cursor.left + thickness;
        return new Rect2(left, cursor.top, right, cursor.bottom);
    }
}
