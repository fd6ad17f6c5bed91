/*
 * Measures to a 0 by 0 layout with an empty map. Its only other effect is to set the view's parent
 * layout direction to the stored direction before the placement block is built.
 */
package unnamed;

import java.util.List;

public final class DirectionalMeasurePolicy implements Measured {

  public final LayoutView view;
  public final Direction layoutDirection;

  public DirectionalMeasurePolicy(
      final LayoutView view, final Direction layoutDirection) {
    this.view = view;
    this.layoutDirection = layoutDirection;
  }

  @Override
  public final MeasureResult measure(
      final MeasureScope measureScope,
      final List measurables,
      final long constraints) {
    this.view.setParentLayoutDirection(this.layoutDirection);
    final PlacementBlock placement = new PlacementBlock((byte) 17);
    return measureScope.layout(0, 0, EmptyMaps.EMPTY, placement);
  }
}
