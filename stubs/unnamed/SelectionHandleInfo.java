// Stand-in for Compose foundation's SelectionHandleInfo: a text handle, its position (packed
// Offset), its anchor and whether it is visible, as its semantics state them.
package unnamed;

public final class SelectionHandleInfo {
    public final Kind handle;
    public final long position;
    public final HandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(Kind handle, long position, HandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public String toString() {
        return "SelectionHandleInfo(handle=" + handle + ", position=" + position + ", anchor=" + anchor
                + ", visible=" + visible + ")";
    }
}
