// Stand-in for Compose foundation's SelectionHandleInfo: the handle, its position (packed Offset),
// its anchor side and whether it is shown.
package unnamed;

public final class SelectionChange {
    public final SelectionHandle handle;
    public final long position;
    public final Side anchor;
    public final boolean visible;

    public SelectionChange(SelectionHandle handle, long position, Side anchor, boolean visible) {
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
