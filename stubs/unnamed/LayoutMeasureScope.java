// Stand-in for Compose UI layout's MeasureScope: dp to whole pixels, and layout(width, height,
// alignmentLines, placementBlock), whose result the measure policy returns.
package unnamed;

public interface LayoutMeasureScope {
    int toPx(float dp);

    Object layout(int width, int height, java.util.Map alignmentLines, kotlin.jvm.functions.Function1<Object, Object> placementBlock);
}
