// Stand-in for Compose UI layout's MeasureResult: the size a layout takes, its alignment lines and
// the block that places its children (a one-argument function given the result as its scope).
package unnamed;

import java.util.Map;

public final class MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Object placement;

    public MeasureResult(int width, int height, Map alignmentLines, Object placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }

    public Map getAlignmentLines() {
        return alignmentLines;
    }

    @SuppressWarnings("unchecked")
    public void placeChildren() {
        // Calls the block with this result; Compose invokes it on a Placeable.PlacementScope
        // receiver.
        if (placement instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) placement).invoke(this);
        }
    }
}
