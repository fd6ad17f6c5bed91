// Stand-in for the handle-position source of Compose foundation's text selection (the selection
// manager's handle position as a packed Offset).
package unnamed;

public interface SelectionCursor {
    long position();
}
