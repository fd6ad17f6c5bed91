// Stand-in for Compose foundation's TextFieldSelectionManager as a text field's selection callbacks
// drive it: whether the selection handles and the cursor handle show, and the current adjustment.
package unnamed;

public class SelectionHandles {
    public boolean handlesVisible;
    public boolean cursorVisible;
    public SelectionAdjust adjust = SelectionAdjust.None;

    public void setHandlesVisible(boolean visible) {
        this.handlesVisible = visible;
    }

    public void setCursorVisible(boolean visible) {
        this.cursorVisible = visible;
    }

    public void setAdjust(SelectionAdjust adjust) {
        this.adjust = adjust;
    }
}
