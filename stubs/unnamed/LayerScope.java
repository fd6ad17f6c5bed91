// Stand-in for Compose UI's DrawContext: the size being drawn (packed Size), the canvas, and the
// transform that scales/moves what is drawn next.
package unnamed;

import android.graphics.Canvas;

public final class LayerScope {
    private long size;
    private final Canvas canvas;
    public final CanvasTransform transform;

    public LayerScope(long size, Canvas canvas) {
        this.size = size;
        this.canvas = canvas;
        this.transform = (scaleX, scaleY, pivot) ->
                canvas.scale(scaleX, scaleY, PackedOffset.x(pivot), PackedOffset.y(pivot));
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Canvas getCanvas() {
        return canvas;
    }
}
