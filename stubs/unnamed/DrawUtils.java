// Stand-in for the end of Compose UI's DrawScope.withTransform: restores the canvas saved before
// the transform and puts back the draw size.
package unnamed;

public final class DrawUtils {
    private DrawUtils() {
    }

    public static void restoreCanvas(LayerScope drawContext, long savedSize) {
        drawContext.getCanvas().restore();
        drawContext.setSize(savedSize);
    }
}
