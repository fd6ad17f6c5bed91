// Stand-in for Compose UI layout's MeasureScope: a density (dp to whole pixels) and layout(), which
// gives the measured size and the placement block.
package unnamed;

import java.util.Map;

public interface MeasureScope extends DensityProvider, IntrinsicScope {
    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }

    default MeasureResult layout(int width, int height, Map alignmentLines, Object placement) {
        return new MeasureResult(width, height, alignmentLines, placement);
    }
}
