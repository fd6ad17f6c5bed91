// Stand-in for Compose Material's snackbar layout info: the measured size (packed IntSize).
package unnamed;

public final class LayoutInfo {
    public final long size;

    public LayoutInfo(long size) {
        this.size = size;
    }
}
