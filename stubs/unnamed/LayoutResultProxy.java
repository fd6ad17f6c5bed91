// Stand-in for Compose foundation's TextLayoutResultProxy: holds the text field's current layout
// result (item), which answers cursor rectangles when it is a TextFieldScroll.CursorLayout.
package unnamed;

public final class LayoutResultProxy {
    public final Object item;

    public LayoutResultProxy(Object item) {
        this.item = item;
    }
}
