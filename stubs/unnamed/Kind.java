// Stand-in for Compose foundation's Handle: which text handle a SelectionHandleInfo describes.
package unnamed;

public enum Kind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
