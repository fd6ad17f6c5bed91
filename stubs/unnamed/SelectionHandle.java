// Stand-in for Compose foundation's text selection Handle: which handle is meant.
package unnamed;

public enum SelectionHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
