// Stand-in for Compose UI's DrawScope as a shape outline needs it: the draw size (packed Size) and
// the layout direction (android.util.LayoutDirection value).
package unnamed;

public final class RenderScope {
    public final DrawState drawState;
    public final int layoutDirection;

    public RenderScope(long size, int layoutDirection) {
        this.drawState = new DrawState(size);
        this.layoutDirection = layoutDirection;
    }

    public int getLayoutDirection() {
        return layoutDirection;
    }

    /** Stand-in for DrawContext: the size being drawn. */
    public static final class DrawState {
        private long size;

        public DrawState(long size) {
            this.size = size;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
}
