// Stand-in for Compose foundation's TextFieldScrollerPosition: the scroll offset of a one-field
// scroller, moved just enough to keep the cursor in view and kept within 0..maximum.
package unnamed;

public final class ScrollPosition {
    public final FloatState offset = new FloatState(0f);
    public final FloatState maximum = new FloatState(0f);
    public Axis orientation;
    private Rect2 previousCursorRect = Rect2.EMPTY;

    public ScrollPosition(Axis orientation) {
        this.orientation = orientation;
    }

    public void update(Axis orientation, Rect2 cursorRect, int containerSize, int textFieldSize) {
        float difference = (float) (textFieldSize - containerSize);
        maximum.setFloatValue(difference);
        if (cursorRect.left != previousCursorRect.left || cursorRect.top != previousCursorRect.top) {
            boolean vertical = orientation == Axis.Vertical;
            float cursorStart = vertical ? cursorRect.top : cursorRect.left;
            float cursorEnd = vertical ? cursorRect.bottom : cursorRect.right;
            float start = offset.getFloatValue();
            float end = start + containerSize;
            float shift;
            if (cursorEnd > end) {
                shift = cursorEnd - end;
            } else if (cursorStart < start && cursorEnd - cursorStart <= containerSize) {
                shift = cursorStart - start;
            } else {
                shift = 0f;
            }
            offset.setFloatValue(start + shift);
            previousCursorRect = cursorRect;
        }
        offset.setFloatValue(Math.max(0f, Math.min(offset.getFloatValue(), Math.max(0f, difference))));
    }
}
